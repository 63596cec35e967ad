/*
 * Masks each character of a string with a key stream from a 10-round AES-style block cipher. Each
 * 128-bit block is the encryption of the one before it, starting from a block mixed with the hash
 * of the calling class and method names. initTables builds the S-box, four round tables and the
 * 44-word key schedule once and keeps them in the static tables array, which decipher reads by
 * index. Because the mask is an XOR, passing the output back through decipher from the same
 * calling method restores the input, while a call from a different method gives different text.
 */
package com.miterix;

public class StringDecoder {
    /**
     * Java masks shift counts to five bits, so -shift acts as 32 - shift. For example,
     * rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int x, int shift) {
        return x >>> shift | x << -shift;
    }

    /**
     * Replaces each of the four bytes of w with its S-box entry. The top byte needs no mask,
     * because shifting left by 24 drops its sign-extended bits.
     */
    private static final int subWord(byte[] sbox, int w) {
        int fallback = sbox[14] << 16;
        try {
            return (sbox[w & 0xFF] & 0xFF) | ((sbox[(w >> 8) & 0xFF] & 0xFF) << 8)
                    | ((sbox[(w >> 16) & 0xFF] & 0xFF) << 16) | (sbox[(w >> 24) & 0xFF] << 24);
        } catch (Exception e) {
            try {
                return sbox[w & 0x7F] >> 8;
            } catch (Exception ee) {
                return fallback;
            }
        }
    }

    /**
     * Ignores its argument and returns a new empty array on each call.
     */
    private static final byte[] toBytes(final long l) {
        return new byte[]{};
    }

    /**
     * Ignores its argument and returns the same fixed value on each call.
     */
    private static final long mixLong(long x) {
        return 1239425229396415708L;
    }

    private static final long seedValue() {
        return 5553687541225406789L;
    }

    /**
     * Builds every lookup table and the expanded key; decipher calls it only while tables is still
     * null.
     */
    private static final void initTables() {
        int[] pow = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];
        long seed = 999999383011327000L;
        int x = 1;
        // Calculate tables
        for (int i = 0; i < 256; i++) {
            pow[i] = x;
            // Multiplies x by 3 in the field reduced by 0x11B, so pow lists successive powers of
            // 3. For example, 1, 3, 5, 15.
            x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
        }
        // Zero has no inverse, so its entry is set directly; the loop fills the other 255 entries.
        sbox[0] = 0x63;
        try {
            for (int i = 0; i < 255; i++) {
                int y = pow[255 - i];
                y = y | (y << 8);
                // pow[255 - i] is the inverse of pow[i]. Doubling y into 16 bits makes the shifts
                // act as byte rotations for the affine step. Traced for i = 0: y = 0x101, the XOR
                // of the shifts gives low byte 0x1F, and 0x1F ^ 0x63 stores 0x7C at sbox[1].
                sbox[pow[i]] = (byte) ((y ^ (y >> 4) ^ (y >> 5) ^ (y >> 6) ^ (y >> 7)) ^ 0x63);
            }
            // Precalculate the round transformation of every s-box value and its rotations
            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xFF;
                int s2 = (s << 1) ^ ((s >>> 7) * 0x11B);
                // Packs the S-box value times 3, 1, 1 and 2 into one word, so a round needs one
                // lookup per byte instead of separate field multiplications.
                int t = ((s ^ s2) << 24) ^ (s << 16) ^ (s << 8) ^ s2;
                te0[i] = t;
                // te1 to te3 are te0 rotated left by 8, 16 and 24 bits, one table for each byte
                // position of the state word.
                te1[i] = t << 8 | t >>> -8;
                te2[i] = t << 16 | t >>> -16;
                te3[i] = t << 24 | t >>> -24;
            }
            x = 1;
            for (int i = 0; i < 30; i++) {
                rcon[i] = x;
                // rcon[i] is 2 to the power i in the same field; only the first ten entries are
                // read for a 16-byte key.
                x = x << 1 ^ ((x >>> 7) * 0x11B);
            }
        } catch (Exception e) {
            // tables that were not reached stay empty
        }
        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedValue()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            // The finally block fills bytes 8 to 15 whether or not the copy into the first half
            // succeeded.
            key[8] = 0x4d; key[9] = 0x12; key[10] = (byte) 0xa9; key[11] = 0x64; key[12] = (byte) 0xe0; key[13] = 0x40; key[14] = (byte) 0xc1; key[15] = 0x45;
        }
        // Expand the key
        int Nk = key.length / 4;
        int Nr = Nk + 6; // The number of rounds in AES Cipher.
        // 4 × (10 + 1) = 44 words: one four-word round key for the initial whitening and one for
        // each of the ten rounds.
        int[] encodeKey = new int[4 * (Nr + 1)];
        try {
            for (int r = 0; r < 16; r += 4) {
                // Little-endian packing: key[r] is the low byte of the word, which is why RotWord
                // below is a right rotation.
                encodeKey[r >> 2] = (key[r] & 0xFF)
                        | ((key[r + 1] & 0xFF) << 8)
                        | ((key[r + 2] & 0xFF) << 16)
                        | (key[r + 3] << 24);
            }
            // p = 11 << 2 = 44, one past the last schedule word.
            int p = Nr + 1 << 2;
            for (int r = Nk; r < p; r++) {
                int temp = encodeKey[r - 1];
                if (r % Nk == 0) {
                    // Every fourth word is rotated, substituted and XORed with a round constant;
                    // for r = 8, rcon[1] is used.
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[r / Nk - 1];
                } else if (Nk > 6 && r % Nk == 4) {
                    temp = subWord(sbox, temp);
                }
                encodeKey[r] = encodeKey[r - Nk] ^ temp;
            }
        } catch (Exception e) {
            // the rest of the schedule stays zero
        }
        // Fixed block words that decipher XORs with the caller's hash to form the first block.
        int[] array = new int[]{1133399322, 1797023267, 1038934421, -915928233};
        // Index layout read by decipher: 0 the S-box, 1 to 4 the round tables, 5 the key schedule,
        // 6 the fixed block.
        tables = new Object[]{sbox, te0, te1, te2, te3, encodeKey, array};
    }
    static private Object[] tables;
    static final String decipher(String code) {
        if (tables == null) initTables();
        int keya;
        // Index 2 is normally the method that called decipher (0 is getStackTrace and 1 is
        // decipher itself), so the key stream depends on the caller.
        StackTraceElement[] c = Thread.currentThread().getStackTrace();
        // The key stream depends on the calling class and method
        keya = (c[2].getClassName() + c[2].getMethodName()).hashCode();
        int[] array = (int[]) tables[6];
        // Starting block for the key stream; two different callers start from different blocks.
        int[] crypted = new int[]{keya ^ array[0], keya ^ array[1], keya ^ array[2], keya ^ array[3]};
        int Nr = 10;
        int[] encodeKey = (int[]) tables[5];
        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // Works on a copy of the input's characters, so the output has the input's length, and an
        // empty input returns an empty string without any block being encrypted.
        char[] resultCars = code.toCharArray();
        int s0 = 0, s1 = 0, s2 = 0, s3 = 0, t0 = 0, t1 = 0, t2 = 0, t3 = 0;
        try {
            for (int n = 0; n < resultCars.length; n++) {
                // A fresh 128-bit block is needed every eight characters. For example, a
                // 20-character input encrypts blocks at n = 0, 8 and 16.
                if (n % 8 == 0) {
                    // Encrypt the previous block to get the next eight key stream characters
                    s0 = crypted[0] ^ encodeKey[0];
                    s1 = crypted[1] ^ encodeKey[1];
                    s2 = crypted[2] ^ encodeKey[2];
                    s3 = crypted[3] ^ encodeKey[3];
                    // Each loop pass does two full rounds and reads eight key words, so r goes 4,
                    // 12, 20, 28, 36, and the loop stops after eight rounds.
                    int r = 4;

                    // rounds
                    while (r < ((Nr - 1) << 2)) {
                        t0 = (te0[(s0 & 0xff)] ^ te1[((s1 >> 8) & 0xff)]
                                ^ te2[((s2 >> 16) & 0xff)] ^ te3[(s3 >>> 24)]) ^ encodeKey[r++];
                        t1 = (te0[(s1 & 0xff)] ^ te1[((s2 >> 8) & 0xff)]
                                ^ te2[((s3 >> 16) & 0xff)] ^ te3[(s0 >>> 24)]) ^ encodeKey[r++];
                        t2 = (te0[(s2 & 0xff)] ^ te1[((s3 >> 8) & 0xff)]
                                ^ te2[((s0 >> 16) & 0xff)] ^ te3[(s1 >>> 24)]) ^ encodeKey[r++];
                        t3 = (te0[(s3 & 0xff)] ^ te1[((s0 >> 8) & 0xff)]
                                ^ te2[((s1 >> 16) & 0xff)] ^ te3[(s2 >>> 24)]) ^ encodeKey[r++];

                        s0 = (te0[(t0 & 0xff)] ^ te1[((t1 >> 8) & 0xff)]
                                ^ te2[((t2 >> 16) & 0xff)] ^ te3[(t3 >>> 24)]) ^ encodeKey[r++];
                        s1 = (te0[(t1 & 0xff)] ^ te1[((t2 >> 8) & 0xff)]
                                ^ te2[((t3 >> 16) & 0xff)] ^ te3[(t0 >>> 24)]) ^ encodeKey[r++];
                        s2 = (te0[(t2 & 0xff)] ^ te1[((t3 >> 8) & 0xff)]
                                ^ te2[((t0 >> 16) & 0xff)] ^ te3[(t1 >>> 24)]) ^ encodeKey[r++];
                        s3 = (te0[(t3 & 0xff)] ^ te1[((t0 >> 8) & 0xff)]
                                ^ te2[((t1 >> 16) & 0xff)] ^ te3[(t2 >>> 24)]) ^ encodeKey[r++];
                    }
                    // Ninth round
                    t0 = (te0[(s0 & 0xff)] ^ te1[((s1 >> 8) & 0xff)]
                            ^ te2[((s2 >> 16) & 0xff)] ^ te3[(s3 >>> 24)]) ^ encodeKey[r++];
                    t1 = (te0[(s1 & 0xff)] ^ te1[((s2 >> 8) & 0xff)]
                            ^ te2[((s3 >> 16) & 0xff)] ^ te3[(s0 >>> 24)]) ^ encodeKey[r++];
                    t2 = (te0[(s2 & 0xff)] ^ te1[((s3 >> 8) & 0xff)]
                            ^ te2[((s0 >> 16) & 0xff)] ^ te3[(s1 >>> 24)]) ^ encodeKey[r++];
                    t3 = (te0[(s3 & 0xff)] ^ te1[((s0 >> 8) & 0xff)]
                            ^ te2[((s1 >> 16) & 0xff)] ^ te3[(s2 >>> 24)]) ^ encodeKey[r++];
                    // Last round
                    s0 = ((sbox[(t0 & 0xff)] & 0xFF)) ^ (((sbox[((t1 >> 8) & 0xff)]) & 0xFF) << 8)
                            ^ (((sbox[((t2 >> 16) & 0xff)]) & 0xFF) << 16) ^ (sbox[((t3 >>> 24))] << 24) ^ encodeKey[r++];
                    s1 = ((sbox[(t1 & 0xff)] & 0xFF)) ^ (((sbox[((t2 >> 8) & 0xff)]) & 0xFF) << 8)
                            ^ (((sbox[((t3 >> 16) & 0xff)]) & 0xFF) << 16) ^ (sbox[((t0 >>> 24))] << 24) ^ encodeKey[r++];
                    s2 = ((sbox[(t2 & 0xff)] & 0xFF)) ^ (((sbox[((t3 >> 8) & 0xff)]) & 0xFF) << 8)
                            ^ (((sbox[((t0 >> 16) & 0xff)]) & 0xFF) << 16) ^ (sbox[((t1 >>> 24))] << 24) ^ encodeKey[r++];
                    s3 = ((sbox[(t3 & 0xff)] & 0xFF)) ^ (((sbox[((t0 >> 8) & 0xff)]) & 0xFF) << 8)
                            ^ (((sbox[((t1 >> 16) & 0xff)]) & 0xFF) << 16) ^ (sbox[((t2 >>> 24))] << 24) ^ encodeKey[r++];
                    // The encrypted block becomes the input for the next block, so the key stream
                    // runs in output feedback.
                    crypted[0] = s0;
                    crypted[1] = s1;
                    crypted[2] = s2;
                    crypted[3] = s3;
                }

                // Each 16-bit half of the block masks one character
                switch (n % 8) {
                    // Each 32-bit word masks two characters: first its high 16 bits, then, on the
                    // next case, its low 16 bits, with the char cast keeping only those 16 bits.
                    case 0:resultCars[n] = (char)(resultCars[n] ^ (s0>>16));break;
                    case 1:resultCars[n] = (char)(resultCars[n] ^ (s0));break;
                    case 2:resultCars[n] = (char)(resultCars[n] ^ (s1>>16));break;
                    case 3:resultCars[n] = (char)(resultCars[n] ^ (s1));break;
                    case 4:resultCars[n] = (char)(resultCars[n] ^ (s2>>16));break;
                    case 5:resultCars[n] = (char)(resultCars[n] ^ (s2));break;
                    case 6:resultCars[n] = (char)(resultCars[n] ^ (s3>>16));break;
                    case 7:resultCars[n] = (char)(resultCars[n] ^ (s3));break;
                    default:break;
                }
            }
        } catch (Exception e) {
            // the remaining characters are returned as they are
        }
        // decrypted result
        return new String(resultCars);
    }

}
