/*
 * Transforms strings by XORing each char with a key stream derived from the name of the calling
 * class and method. The stream comes from an AES-128 style block encryption: the caller's hash is
 * XORed into four seed words, and the block is encrypted again every eight chars, with each result
 * fed back as the next input. initTables builds the S-box, the four round tables and the expanded
 * key on first use and caches them in tables, whose slots decrypt reads by fixed index. Because
 * XOR is its own inverse, passing the output back through decrypt from the same caller restores
 * the input.
 */
package ru.briritia.tcc.tutils;

public class TBlocksStrings {
    private static final int BYTE_NUM = 0xFF;
    private static final byte KEY_PLACEHOLDER = 0;

    // decrypts with a key stream that depends on the calling class and method
    public static final String decrypt(String value) {

        if (tables == null) {
            initTables();
        }

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Element 0 is getStackTrace and element 1 is decrypt itself, so element 2 is the caller;
        // the same input yields different output when called from a different or renamed method.
        final int callerHash = (stackTrace[2].getClassName() + stackTrace[2].getMethodName()).hashCode();

        int k1 = callerHash ^ ((int[]) tables[6])[0];
        int k2 = callerHash ^ ((int[]) tables[6])[1];
        int k3 = callerHash ^ ((int[]) tables[6])[2];
        int k4 = callerHash ^ ((int[]) tables[6])[3];

        // Slot order is fixed by initTables: 0 is the S-box, 1 to 4 are the round tables, 5 is the
        // expanded key and 6 holds the seed words.
        int[] expandedKey = (int[]) tables[5];

        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];

        char[] array = value.toCharArray();

        for (int i = 0, g = array.length; i < g; i++) {
            // A new 128-bit block is produced every eight chars, since each of k1 to k4 supplies
            // two 16-bit chars.
            if (i % 8 == 0) {
                int kI1 = 0;
                int kI2 = 0;
                int kI3 = 0;
                int kI4 = 0;

                // Initial round-key XOR with expanded key words 0 to 3.
                int s1 = k1 ^ expandedKey[0];
                int s2 = k2 ^ expandedKey[1];
                int s3 = k3 ^ expandedKey[2];
                int s4 = k4 ^ expandedKey[3];
                int round = 4;


                // Each pass does two table rounds using eight key words, so passes at 4, 12, 20
                // and 28 cover words 4 to 35, and the loop exits with round at 36 for the ninth
                // round below.
                for (; round < 36; round += 8) {
                    kI1 = te0[s1 & BYTE_NUM] ^ te1[s2 >> 8 & BYTE_NUM] ^ te2[s3 >> 16 & BYTE_NUM] ^ te3[s4 >>> 24] ^ expandedKey[round];
                    kI2 = te0[s2 & BYTE_NUM] ^ te1[s3 >> 8 & BYTE_NUM] ^ te2[s4 >> 16 & BYTE_NUM] ^ te3[s1 >>> 24] ^ expandedKey[round + 1];
                    kI3 = te0[s3 & BYTE_NUM] ^ te1[s4 >> 8 & BYTE_NUM] ^ te2[s1 >> 16 & BYTE_NUM] ^ te3[s2 >>> 24] ^ expandedKey[round + 2];
                    kI4 = te0[s4 & BYTE_NUM] ^ te1[s1 >> 8 & BYTE_NUM] ^ te2[s2 >> 16 & BYTE_NUM] ^ te3[s3 >>> 24] ^ expandedKey[round + 3];

                    s1 = te0[kI1 & BYTE_NUM] ^ te1[kI2 >> 8 & BYTE_NUM] ^ te2[kI3 >> 16 & BYTE_NUM] ^ te3[kI4 >>> 24] ^ expandedKey[round + 4];
                    s2 = te0[kI2 & BYTE_NUM] ^ te1[kI3 >> 8 & BYTE_NUM] ^ te2[kI4 >> 16 & BYTE_NUM] ^ te3[kI1 >>> 24] ^ expandedKey[round + 5];
                    s3 = te0[kI3 & BYTE_NUM] ^ te1[kI4 >> 8 & BYTE_NUM] ^ te2[kI1 >> 16 & BYTE_NUM] ^ te3[kI2 >>> 24] ^ expandedKey[round + 6];
                    s4 = te0[kI4 & BYTE_NUM] ^ te1[kI1 >> 8 & BYTE_NUM] ^ te2[kI2 >> 16 & BYTE_NUM] ^ te3[kI3 >>> 24] ^ expandedKey[round + 7];
                }

                kI1 = te0[s1 & BYTE_NUM] ^ te1[s2 >> 8 & BYTE_NUM] ^ te2[s3 >> 16 & BYTE_NUM] ^ te3[s4 >>> 24] ^ expandedKey[round];
                kI2 = te0[s2 & BYTE_NUM] ^ te1[s3 >> 8 & BYTE_NUM] ^ te2[s4 >> 16 & BYTE_NUM] ^ te3[s1 >>> 24] ^ expandedKey[round + 1];
                kI3 = te0[s3 & BYTE_NUM] ^ te1[s4 >> 8 & BYTE_NUM] ^ te2[s1 >> 16 & BYTE_NUM] ^ te3[s2 >>> 24] ^ expandedKey[round + 2];
                kI4 = te0[s4 & BYTE_NUM] ^ te1[s1 >> 8 & BYTE_NUM] ^ te2[s2 >> 16 & BYTE_NUM] ^ te3[s3 >>> 24] ^ expandedKey[round + 3];

                // The final round uses the plain S-box without the mixing tables, plus key words
                // 40 to 43; the result replaces k1 to k4, so the next block encrypts this one.
                k1 = (sbox[kI1 & BYTE_NUM] & BYTE_NUM) ^ (sbox[kI2 >> 8 & BYTE_NUM] & BYTE_NUM) << 8 ^ (sbox[kI3 >> 16 & BYTE_NUM] & BYTE_NUM) << 16 ^ sbox[kI4 >>> 24] << 24 ^ expandedKey[round + 4];
                k2 = (sbox[kI2 & BYTE_NUM] & BYTE_NUM) ^ (sbox[kI3 >> 8 & BYTE_NUM] & BYTE_NUM) << 8 ^ (sbox[kI4 >> 16 & BYTE_NUM] & BYTE_NUM) << 16 ^ sbox[kI1 >>> 24] << 24 ^ expandedKey[round + 5];
                k3 = (sbox[kI3 & BYTE_NUM] & BYTE_NUM) ^ (sbox[kI4 >> 8 & BYTE_NUM] & BYTE_NUM) << 8 ^ (sbox[kI1 >> 16 & BYTE_NUM] & BYTE_NUM) << 16 ^ sbox[kI2 >>> 24] << 24 ^ expandedKey[round + 6];
                k4 = (sbox[kI4 & BYTE_NUM] & BYTE_NUM) ^ (sbox[kI1 >> 8 & BYTE_NUM] & BYTE_NUM) << 8 ^ (sbox[kI2 >> 16 & BYTE_NUM] & BYTE_NUM) << 16 ^ sbox[kI3 >>> 24] << 24 ^ expandedKey[round + 7];
            }

            switch (i % 8) {
                case 0:
                    // This takes the high half of the word; the compound XOR narrows to char, so
                    // the odd case that follows uses the low 16 bits.
                    array[i] ^= k1 >> 16;
                    break;

                case 1:
                    array[i] ^= k1;
                    break;

                case 2:
                    array[i] ^= k2 >> 16;
                    break;

                case 3:
                    array[i] ^= k2;
                    break;

                case 4:
                    array[i] ^= k3 >> 16;
                    break;

                case 5:
                    array[i] ^= k3;
                    break;

                case 6:
                    array[i] ^= k4 >> 16;
                    break;

                case 7:
                    array[i] ^= k4;
                    break;
            }
        }

        return new String(array);
    }

    /**
     * Filled lazily by initTables and shared by all later calls.
     */
    private static Object[] tables;

    // builds the AES tables and the expanded key
    private static void initTables() {
        int[] powTable = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];

        int x = 1;
        long random = 999999383011327000L;
        for (int i = 0; i < 256; i++) {
            powTable[i] = x;

            // Each step multiplies x by 3 in GF(2^8), as x XOR x doubled and reduced by 0x11B, so
            // powTable[i] holds 3 to the power i.
            x ^= x << 1 ^ (x >>> 7) * 0x11B;
        }

        // Zero has no multiplicative inverse, so its entry is set directly.
        sbox[0] = 0x63;


        for (int i = 0; i < 255; i++) {
            // powTable[255 - i] is the inverse of powTable[i], because 3 to the power 255 is 1.
            int b = powTable[(255 - i)];
            // Doubling the byte into 16 bits makes the right shifts below act as 8-bit rotations
            // for the affine step.
            b |= b << 8;
            sbox[powTable[i]] = (byte) ((b ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7) ^ 0x63));
        }

        for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // s2 is s times 2 in GF(2^8), and s XOR s2 is s times 3.
            int s2 = s << 1 ^ (s >>> 7) * 0x11B;

            int s_0_3 = (s ^ s2) << 24 | s << 16 | s << 8 | s2;
            te0[i] = s_0_3;
            // A negative shift count is taken modulo 32, so >>> -8 acts as >>> 24 and each of
            // these lines rotates the column word left by 8, 16 or 24 bits.
            te1[i] = s_0_3 << 8 | s_0_3 >>> -8;
            te2[i] = s_0_3 << 16 | s_0_3 >>> -16;
            te3[i] = s_0_3 << 24 | s_0_3 >>> -24;
        }

        int r = 1;
        // rcon[i] is 2 to the power i in GF(2^8), and key expansion reads only the first ten
        // entries.
        for (int i = 0; i < 30; i++) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 0x11B;
        }

        byte[] keyBytes = new byte[16];

        try {
            // emptyBytes ignores its argument and returns a zero-length array, so copying eight
            // bytes from it throws IndexOutOfBoundsException, which the catch below absorbs.
            System.arraycopy(emptyBytes(mixLong(constantLong()) ^ random - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, keyBytes.length / 2);
        } catch (Exception
                ignored) {
            // the source array is empty, so the lower half of the key stays zero
        } finally {
            // The finally block fills bytes 8 to 15 whether or not the copy threw.
            keyBytes[8] = KEY_PLACEHOLDER;

            keyBytes[9] = KEY_PLACEHOLDER;

            keyBytes[10] = KEY_PLACEHOLDER;

            keyBytes[11] = KEY_PLACEHOLDER;

            keyBytes[12] = KEY_PLACEHOLDER;

            keyBytes[13] = KEY_PLACEHOLDER;

            keyBytes[14] = KEY_PLACEHOLDER;

            keyBytes[15] = KEY_PLACEHOLDER;
        }

        int Nk = 4;
        int Nr = Nk + 6;
        // Four key words and ten rounds give 44 expanded words.
        int[] expandedKey = new int[(Nr + 1) * 4];

        for (int i = 0, b = 0; i < 16; ) {

            // Because + binds tighter than &, the index is (b/4*4 + b) & 3, which equals b for b
            // from 0 to 3; bytes pack little-endian, and the top byte needs no mask because
            // shifting by 24 drops its sign bits.
            expandedKey[b / 4 * 4 + b & 3] = (keyBytes[i] & 0xff)
                    | (keyBytes[i + 1] & 0xff) << 8 | (keyBytes[i + 2] & 0xff) << 16
                    | keyBytes[i + 3] << 24;
            i += 4;
            b++;
        }


        for (int i = Nk, Nkexp4 = (Nr + 1) << 2; i < Nkexp4; i++) {
            // The index reduces to i - 1, and the store below likewise reads word i - Nk.
            int temp = expandedKey[(i - 1) / 4 * 4 + ((i - 1) & 3)];

            if (i % Nk == 0) {
                // With little-endian words, rotating right by 8 moves byte 1 into byte 0, which
                // matches the AES RotWord step.
                temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / Nk - 1];
            } else if (Nk > 6 && i % Nk == 4) {
                temp = subWord(sbox, temp);
            }

            expandedKey[i / 4 * 4 + (i & 3)] = expandedKey[(i - Nk) / 4 * 4
                    + (i - Nk & 3)]
                    ^ temp;
        }


        // These are XORed with the caller hash in decrypt to form the first block.
        final int[] intRandom = {-1202732694, -1244379919, -580704057, -1745811537};
        tables = new Object[]{sbox, te0, te1, te2, te3, expandedKey, intRandom};
    }

    private static final byte[] emptyBytes(long a) {
        return new byte[0];
    }

    private static final long constantLong() {
        return 6016886459449172602L;
    }

    private static final long mixLong(long constantLong) {
        return -147939370075370680L;
    }

    private static final int rotateRight(int i, int distance) {
        // The shift count wraps modulo 32, so i << -distance equals i << (32 - distance).
        return i >>> distance | i << -distance;
    }

    private static final int subWord(byte[] sbox, int word) {
        // The top byte needs no mask because shifting by 24 discards its sign extension.
        return ((sbox[word & BYTE_NUM] & BYTE_NUM)
                | (sbox[word >> 8 & BYTE_NUM] & BYTE_NUM) << 8
                | (sbox[word >> 16 & BYTE_NUM] & BYTE_NUM) << 16
                | sbox[word >> 24 & BYTE_NUM] << 24);
    }
}
