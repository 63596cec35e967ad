package ru.briritia.tcc.messaging;

/**
 * Builds AES-style lookup tables once (an S-box, four round tables, a 128-bit key schedule and a
 * whitening key) and keeps them in a shared static array. decrypt reads those tables to run the
 * block rounds as a keystream generator rather than on the text itself. The starting state is
 * seeded from the caller's class and method name, and each output block is fed back as the input
 * of the next. Every 8 characters a new 128-bit block is produced, and its 16-bit halves are XORed
 * into the characters in turn. decrypt builds the tables lazily on its first call.
 */
public class MessageManager$Message {
    /**
     * Rotates right by y. Java masks a shift distance to its low 5 bits, so x << -8 acts as x <<
     * 24. Example: rotateRight(0x12345678, 8) gives 0x00123456 | 0x78000000 = 0x78123456.
     */
    private static final int rotateRight(final int x, final int y) {
        return x << -y | x >>> y;
    }

    /**
     * Null until initTables runs. It then holds, in order, the S-box, Te0 to Te3, the round keys
     * and the whitening key, and decrypt reads them by index 0 to 6.
     */
    private static Object[] tables;

    /**
     * Substitutes each of the four bytes through sbox. The top byte needs no mask because shifting
     * left by 24 discards the sign-extended bits.
     */
    private static final int subWord(final byte[] sbox, final int word) {
        return (sbox[((word >> 24) & 0xff)] << 24)
                | ((sbox[((word >> 16) & 0xff)] & 0xff) << 16)
                | ((sbox[((word >> 8) & 0xff)] & 0xff) << 8)
                | (sbox[(word & 0xff)] & 0xff);
    }

    private static final byte[] toBytes(final long value) {
        return new byte[]{};
    }

    private static final long mix(final long value) {
        return 1301253720163171003L;
    }

    private static final long seed() {
        return -6436891905851871158L;
    }

    private static final void initTables() {
        final int s_length = 256;
        final byte[] s = new byte[s_length];
        final int Te0_length = 256;
        final int[] Te0 = new int[Te0_length];
        final int Te1_length = 256;
        final int[] Te1 = new int[Te1_length];
        final int Te2_length = 256;
        final int[] Te2 = new int[Te2_length];
        final int Te3_length = 256;
        final int[] Te3 = new int[Te3_length];
        final int rcon_length = 30;
        final int[] rcon = new int[rcon_length];

        final long key = 999999383011327000L;
        int i, x;

        // alog[i] holds the i-th power of 3 in GF(2^8) under the reduction polynomial 0x11b. x ^=
        // 2x with reduction multiplies by 3, so x runs 1, 3, 5, 15, and so on.
        int[] alog = new int[256];
        for (i = 0, x = 1; i < 256; i++) {
            alog[i] = x;
            x ^= (x << 1) ^ (((x >>> 7) & 1) * 0x11b);
        }

        // Zero has no inverse and never appears in alog, so its entry is set directly.
        s[0] = 0x63;
        for (i = 0; i < 0xff; i++) {
            // The generator has order 255, so alog[255 - i] is the multiplicative inverse of
            // alog[i].
            final int inv = alog[0xff - i];
            // The byte is copied into bits 8 to 15, so the right shifts by 4, 5, 6 and 7 act as
            // left rotations by 4, 3, 2 and 1 within the low byte. The later byte cast drops the
            // upper bits.
            final int ror8 = inv | (inv << 8);
            final int ror16 = ror8 ^ (ror8 >> 4) ^ (ror8 >> 5) ^ (ror8 >> 6) ^ (ror8 >> 7);

            s[alog[i]] = (byte) (ror16 ^ 0x63);
        }

        for (i = 0; i < 0x100; i++) {
            final int x2 = s[i] & 0xff;
            // Despite its name, x4 is the S-box value times 2 in GF(2^8). The 0x11b reduction
            // keeps it below 0x100.
            final int x4 = (x2 << 1) ^ (((x2 >>> 7) & 1) * 0x11b);

            // Packs one MixColumns column from high byte to low: 3·s, s, s, 2·s.
            final int Te0i = ((x2 ^ x4) << 24) ^ (x2 << 16) ^ (x2 << 8) ^ x4;

            Te0[i] = (Te0i & 0xffffffff);
            // Te1 to Te3 are Te0 rotated left by 8, 16 and 24 bits, since >>> -8 means >>> 24.
            // Each rotation serves one byte position of a column.
            Te1[i] = (Te0i << 8) | (Te0i >>> -8);
            Te2[i] = (Te0i << 16) | (Te0i >>> -16);
            Te3[i] = (Te0i << 24) | (Te0i >>> -24);
        }

        // rcon holds successive powers of 2 in GF(2^8): 1, 2, 4, up to 0x80, then 0x1b and 0x36.
        // The key expansion reads only indices 0 to 9, because word / 4 - 1 reaches at most 43 / 4
        // - 1 = 9.
        for (x = 1, i = 0; i < 30; i++) {
            rcon[i] = x;
            x = (x << 1) ^ (((x >>> 7) & 1) * 0x11b);
        }

        final byte[] keyBytes = new byte[16];
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        // A 4-word key with 10 rounds needs 11 round keys of 4 words each, which is 44 ints.
        final int[] roundKeys = new int[(rounds + 1) << 2];
        try {
            System.arraycopy(toBytes(mix(seed()) ^ key - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
        } catch (final Exception e) {
            // the derived bytes are too short to copy, so the first half stays zero
        } finally {
            // The second half of the key is written in finally, so it is set whether or not the
            // copy above succeeded.
            keyBytes[8] = (byte) 0x00;
            keyBytes[9] = (byte) 0x00;
            keyBytes[10] = (byte) 0x00;
            keyBytes[11] = (byte) 0x00;
            keyBytes[12] = (byte) 0x00;
            keyBytes[13] = (byte) 0x00;
            keyBytes[14] = (byte) 0x00;
            keyBytes[15] = (byte) 0x00;
        }
        int word = 0;
        int offset = 0;
        while (offset < 16) {
            // Packs four key bytes into one word with the lowest-addressed byte in the lowest
            // bits. The index expression equals word itself, so offset 4 lands in roundKeys[1].
            // The top byte is unmasked because << 24 drops its sign bits.
            roundKeys[(word >> 2) * 4 + (word & 3)] = keyBytes[offset] & 0xFF | ((keyBytes[offset + 1] & 0xFF) << 8) | ((keyBytes[offset + 2] & 0xFF) << 16) | ((keyBytes[offset + 3]) << 24);
            offset = offset + 4;
            word = word + 1;
        }
        word = keyWords;
        while (word < (rounds + 1) << 2) {
            int temp = roundKeys[(word - 1 >> 2) * 4 + (word - 1 & 3)];
            if (word % keyWords == 0) {
                // Words are little-endian, so rotating right by 8 performs AES RotWord. The rcon
                // value lands in the low byte, which is the first byte of the word.
                temp = subWord(s, rotateRight(temp, 8)) ^ rcon[word / keyWords - 1];
            }
            else if (keyWords > 6 && word % keyWords == 4) {
                temp = subWord(s, temp);
            }
            // Each word is the word four places back XORed with temp. With the 44-word schedule
            // this yields the round keys Kd[0..43].
            roundKeys[(word >> 2) * 4 + (word & 3)] = roundKeys[(word - keyWords >> 2) * 4 + (word - keyWords & 3)] ^ temp;
            word = word + 1;
        }
        // decrypt XORs each of the four initial state words with the matching entry here.
        final int[] xorKey = new int[]{0x00000000, 0x00000000, 0x00000000, 0x00000000};
        tables = new Object[] {s, Te0, Te1, Te2, Te3, roundKeys, xorKey};
    }

    /**
     * Generates a keystream and XORs it into the characters, so the result has the same length as
     * the input. Running it again from the same calling method restores the input. An empty string
     * returns empty. A null input throws at toCharArray, which sits outside the try.
     */
    static final String decrypt(final String input) {
        int s0;
        int s1;
        int s2;
        int s3;
        int t0;
        int t1;
        int t2;
        int t3;
        int r;

        if (tables == null)
            initTables();

        // the starting state depends on the calling class and method
        final StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
        // Frame 0 is getStackTrace and frame 1 is decrypt itself, so frame 2 is the caller. The
        // same input therefore decodes differently when it is called from a different method.
        String k_seed = stacktrace[2].getClassName() + stacktrace[2].getMethodName();
        int[] EXOR_KEY = ((int[]) tables[6]);
        int i = 0;
        // All four state words start from the same hash and differ only by their whitening-key
        // entry.
        s0 = k_seed.hashCode() ^ EXOR_KEY[i];

        int j = 1;
        s1 = k_seed.hashCode() ^ EXOR_KEY[j];

        int k = 2;
        s2 = k_seed.hashCode() ^ EXOR_KEY[k];

        int l = 3;
        s3 = k_seed.hashCode() ^ EXOR_KEY[l];

        final int[] Kd = (int[]) tables[5];


        final int[] Te0 = (int[]) tables[1];
        final int[] Te1 = (int[]) tables[2];
        final int[] Te2 = (int[]) tables[3];
        final int[] Te3 = (int[]) tables[4];
        final byte[] S = (byte[]) tables[0];

        final char[] chars = input.toCharArray();

        try {

            for (i = 0, j = chars.length; i < j; ++i) {
                // One block supplies 8 characters: 4 words, each split into two 16-bit halves. The
                // block is the encryption of the previous state, so the output is fed back in as
                // the next input.
                if (i % 8 == 0) {
                    r = 0;
                    //XOR STATE WITH ROUND KEY
                    s0 ^= Kd[r + 0];
                    s1 ^= Kd[r + 1];
                    s2 ^= Kd[r + 2];
                    s3 ^= Kd[r + 3];

                    // The loop runs for r = 4, 12, 20 and 28, giving eight full rounds over
                    // Kd[4..35] and leaving r at 36. Bytes are taken from s0, s1, s2 and s3 in
                    // rotation to perform ShiftRows on little-endian columns. The sign-extending
                    // >> needs a mask, while >>> 24 does not.
                    for (r = 4; r < 36; r += 8) {
                        //ROUND
                        t0 = Te0[s0 & 0xff] ^ Te1[s1 >> 8 & 0xff] ^ Te2[s2 >> 16 & 0xff] ^ Te3[s3 >>> 24] ^ Kd[r];
                        t1 = Te0[s1 & 0xff] ^ Te1[s2 >> 8 & 0xff] ^ Te2[s3 >> 16 & 0xff] ^ Te3[s0 >>> 24] ^ Kd[r + 1];
                        t2 = Te0[s2 & 0xff] ^ Te1[s3 >> 8 & 0xff] ^ Te2[s0 >> 16 & 0xff] ^ Te3[s1 >>> 24] ^ Kd[r + 2];
                        t3 = Te0[s3 & 0xff] ^ Te1[s0 >> 8 & 0xff] ^ Te2[s1 >> 16 & 0xff] ^ Te3[s2 >>> 24] ^ Kd[r + 3];

                        //ROUND
                        s0 = Te0[t0 & 0xff] ^ Te1[t1 >> 8 & 0xff] ^ Te2[t2 >> 16 & 0xff] ^ Te3[t3 >>> 24] ^ Kd[r + 4];
                        s1 = Te0[t1 & 0xff] ^ Te1[t2 >> 8 & 0xff] ^ Te2[t3 >> 16 & 0xff] ^ Te3[t0 >>> 24] ^ Kd[r + 5];
                        s2 = Te0[t2 & 0xff] ^ Te1[t3 >> 8 & 0xff] ^ Te2[t0 >> 16 & 0xff] ^ Te3[t1 >>> 24] ^ Kd[r + 6];
                        s3 = Te0[t3 & 0xff] ^ Te1[t0 >> 8 & 0xff] ^ Te2[t1 >> 16 & 0xff] ^ Te3[t2 >>> 24] ^ Kd[r + 7];
                    }

                    //ROUND
                    t0 = Te0[s0 & 0xff] ^ Te1[s1 >> 8 & 0xff] ^ Te2[s2 >> 16 & 0xff] ^ Te3[s3 >>> 24] ^ Kd[r];
                    t1 = Te0[s1 & 0xff] ^ Te1[s2 >> 8 & 0xff] ^ Te2[s3 >> 16 & 0xff] ^ Te3[s0 >>> 24] ^ Kd[r + 1];
                    t2 = Te0[s2 & 0xff] ^ Te1[s3 >> 8 & 0xff] ^ Te2[s0 >> 16 & 0xff] ^ Te3[s1 >>> 24] ^ Kd[r + 2];
                    t3 = Te0[s3 & 0xff] ^ Te1[s0 >> 8 & 0xff] ^ Te2[s1 >> 16 & 0xff] ^ Te3[s2 >>> 24] ^ Kd[r + 3];

                    //SUB BYTES, WITH SUB SBOX
                    s0 = (S[t0 & 0xff] & 0xFF) ^ ((S[t1 >> 8 & 0xff] & 0xFF) << 8) ^ ((S[t2 >> 16 & 0xff] & 0xFF) << 16) ^ (S[t3 >>> 24] << 24) ^ Kd[r + 4];
                    s1 = (S[t1 & 0xff] & 0xFF) ^ ((S[t2 >> 8 & 0xff] & 0xFF) << 8) ^ ((S[t3 >> 16 & 0xff] & 0xFF) << 16) ^ (S[t0 >>> 24] << 24) ^ Kd[r + 5];
                    s2 = (S[t2 & 0xff] & 0xFF) ^ ((S[t3 >> 8 & 0xff] & 0xFF) << 8) ^ ((S[t0 >> 16 & 0xff] & 0xFF) << 16) ^ (S[t1 >>> 24] << 24) ^ Kd[r + 6];
                    s3 = (S[t3 & 0xff] & 0xFF) ^ ((S[t0 >> 8 & 0xff] & 0xFF) << 8) ^ ((S[t1 >> 16 & 0xff] & 0xFF) << 16) ^ (S[t2 >>> 24] << 24) ^ Kd[r + 7];
                }
                switch (i % 8) {
                    case 0:
                        // Even positions take the high 16 bits of a state word and odd positions
                        // the low 16 bits. For i = 5, that is the low half of s2. The char cast
                        // keeps only 16 bits.
                        chars[i] = (char) (chars[i] ^ (char) (s0 >> 16));
                        break;
                    case 1:
                        chars[i] = (char) (chars[i] ^ (char) (s0));
                        break;
                    case 2:
                        chars[i] = (char) (chars[i] ^ (char) (s1 >> 16));
                        break;
                    case 3:
                        chars[i] = (char) (chars[i] ^ (char) (s1));
                        break;
                    case 4:
                        chars[i] = (char) (chars[i] ^ (char) (s2 >> 16));
                        break;
                    case 5:
                        chars[i] = (char) (chars[i] ^ (char) (s2));
                        break;
                    case 6:
                        chars[i] = (char) (chars[i] ^ (char) (s3 >> 16));
                        break;
                    case 7:
                        chars[i] = (char) (chars[i] ^ (char) (s3));
                        break;
                }
            }

        } catch (final Exception e) {
            // characters decoded so far are kept
        }
        return new String(chars);
    }
}
