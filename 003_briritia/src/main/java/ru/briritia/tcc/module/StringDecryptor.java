/*
 * Turns a string into one of the same length by XORing each character with a keystream from a
 * table-driven block function. decrypt builds the shared tables on first use and caches them in a
 * static array. The first block depends on the calling class and method name, so the same input
 * decodes differently for different callers. Each chunk of eight characters takes a fresh 128-bit
 * block, made by running the previous block through the function again.
 */
package ru.briritia.tcc.module;

/**
 * Decodes obfuscated string constants. The key stream is derived from an AES-style
 * block function seeded with the calling class and method name.
 */
public class StringDecryptor {

    /**
     * Slots in order: 0 sBox, 1 to 4 the round tables T0 to T3, 5 the 44-word expanded key, 6 the
     * four words mixed with the caller hash; decrypt reads them by these indices.
     */
    private static Object[] tables;

    /**
     * Rotates right by n bits; for n = 8, 0x11223344 becomes 0x44112233.
     */
    private static final int rotateRight(int x, int n) {
        return (x >>> n) | (x << (32 - n));
    }

    /**
     * Replaces each byte of w with its sBox entry and keeps each byte in its position; the top
     * byte needs no mask because the shift by 24 drops its sign bits.
     */
    private static final int substituteWord(byte[] sBox, int w) {
        try {
            return sBox[w & 0xff] & 0xff
                    | (sBox[(w >> 8) & 0xff] & 0xff) << 8
                    | (sBox[(w >> 16) & 0xff] & 0xff) << 16
                    | (sBox[(w >> 24) & 0xff]) << 24;
        } catch (Exception e) {
            return sBox[w & 0x7f] >> 8;
        }
    }

    // Always yields an empty array, so the first half of the key is never filled in.
    private static final byte[] longToBytes(long l) {
        return new byte[]{};
    }

    private static final long mixLong(long x) {
        return 6637570206229743460L;
    }

    private static final long seedConstant() {
        return 6753766351623615568L;
    }

    private static final void buildTables() {
        int[] alog = new int[256];
        byte[] sBox = new byte[256];
        int[] T0 = new int[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] rcon = new int[30];

        long SEED = 999999383011327000L;
        final int m = 0x11b;
        // alog[i] is the i-th power of 3 in the byte field reduced by m: x ^ (x << 1) multiplies
        // by 3, and the (x >>> 7) * m term clears bit 8 when it is set. Starting from 1, the
        // values run 1, 3, 5, 15, 17.
        for (int i = 0, x = 1; i < 256; i++) {
            alog[i] = x;
            x = x ^ (x << 1) ^ ((x >>> 7) * m);
        }

        try {
            sBox[0] = 0x63;

            for (int i = 0; i < 255; i++) {
                // alog[255 - i] is the field inverse of alog[i] because their exponents add up to
                // 255; the shifts combine that inverse with rotations of itself.
                int x = alog[255 - i];
                x |= x << 8;
                x = x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7);
                sBox[alog[i]] = (byte) (x ^ 0x63);
            }

            for (int i = 0; i < 256; i++) {
                // x2 is x doubled in the field; for x = 0x80, 0x100 ^ 0x11b gives 0x1b.
                int x = sBox[i] & 0xff, x2 = x << 1 ^ ((x >>> 7) * m);

                // v packs x2, x, x and x ^ x2 from the low byte up; T1 to T3 are v rotated left by
                // 8, 16 and 24, because Java masks a shift count to five bits and so treats -8 as
                // 24.
                int v = ((x ^ x2) << 24) ^ (x << 16) ^ (x << 8) ^ x2;
                T0[i] = v;
                T1[i] = (v << 8) | (v >>> -8);
                T2[i] = (v << 16) | (v >>> -16);
                T3[i] = (v << 24) | (v >>> -24);
            }

            // rcon holds the powers of 2 in the field: 1, 2, 4 up to 0x80, then 0x1b; the key
            // expansion reads only the first ten.
            for (int i = 0, x = 1; i < 30; i++) {
                rcon[i] = x;
                x = x << 1 ^ (x >>> 7) * m;
            }
        } catch (Exception e) {

        }

        long keybuff = seedConstant();

        final byte[] key = new byte[16];
        try {
            keybuff = mixLong(keybuff);
            byte[] fkb = longToBytes(keybuff ^ (SEED - System.currentTimeMillis()) >> 63 & 1L);
            System.arraycopy(fkb, 0, key, 0, 8);
        } catch (Exception e) {
            // the copy fails on the short seed bytes; the first half of the key stays zero
        } finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // Four key words and ten rounds give (10 + 1) * 4 = 44 expanded words, numbered 0 to 43,
        // and decrypt uses all of them.
        int N = 4, ROUNDS = N + 6;

        int[] expKey = new int[(ROUNDS + 1) * 4];
        try {
            for (int i = 0; i < N; i++) {
                expKey[i] = (key[i * 4] & 0xff) | (key[i * 4 + 1] & 0xff) << 8
                        | (key[i * 4 + 2] & 0xff) << 16 | key[i * 4 + 3] << 24;
            }

            for (int i = N; i < (ROUNDS + 1) * 4; i++) {
                int prev = expKey[i - 1];
                // Every fourth word from word 4 on goes through rotateRight, substituteWord and a
                // round constant. Each other word is the XOR of the word four places back with the
                // word before it.
                if (i % N == 0) {
                    prev = substituteWord(sBox, rotateRight(prev, 8)) ^ rcon[(i / N) - 1];
                } else if (N > 6 && i % N == 4) {
                    prev = substituteWord(sBox, prev);
                }
                expKey[i] = expKey[i - N] ^ prev;
            }
        } catch (Exception e) {

        }

        int[] CRYPOSTORAGE = new int[4];
        CRYPOSTORAGE[0] = -61904475;
        CRYPOSTORAGE[1] = -644649675;
        CRYPOSTORAGE[2] = -83866454;
        CRYPOSTORAGE[3] = 2051378026;
        tables =
                new Object[]{sBox, T0, T1, T2, T3, expKey, CRYPOSTORAGE};
    }

    /**
     * Running it on its own output from the same caller returns the original text, because each
     * character is XORed with a value that depends only on the caller and the character's
     * position.
     */
    public static final String decrypt(String input) {

        if (tables == null) {
            buildTables();
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Index 2 is the caller, since 0 is getStackTrace and 1 is decrypt itself; callers with
        // the same class and method names share a keystream.
        int callerHash = (stackTrace[2].getClassName() + stackTrace[2].getMethodName()).hashCode();
        int k0 = callerHash ^ ((int[]) tables[6])[0], k1 = callerHash ^ ((int[]) tables[6])[1], k2 =
                callerHash ^ ((int[]) tables[6])[2], k3 = callerHash ^ ((int[]) tables[6])[3];

        int[] rekeys = ((int[]) tables[5]),
                T0 = ((int[]) tables[1]),
                T1 = ((int[]) tables[2]),
                T2 = ((int[]) tables[3]),
                T3 = ((int[]) tables[4]);

        byte[] sBox = ((byte[]) tables[0]);

        // toCharArray gives a separate array, so the input string stays unchanged while this array
        // becomes the result.
        char[] chars = input.toCharArray();
        try {
            int ctlen = chars.length;
            for (int i = 0; i < ctlen; i++) {

                // every eight characters the state is run through the block function again
                if (i % 8 == 0) {
                    int x0, x1, x2, x3;
                    int y0, y1, y2, y3;

                    // The block is first XORed with expanded words 0 to 3.
                    x0 = k0 ^ rekeys[0];
                    x1 = k1 ^ rekeys[1];
                    x2 = k2 ^ rekeys[2];
                    x3 = k3 ^ rekeys[3];
                    int rkey = 4;

                    // Each pass runs two table rounds, x to y and then y back to x. With rkey at
                    // 4, 12, 20 and 28, that makes eight rounds over words 4 to 35 and leaves rkey
                    // at 36.
                    for (; rkey < 36; rkey += 8) {
                        y0 = T0[x0 & 0xff]
                                ^ T1[(x1 >> 8) & 0xff]
                                ^ T2[(x2 >> 16) & 0xff]
                                ^ T3[(x3 >>> 24)]
                                ^ rekeys[rkey];
                        y1 = T0[x1 & 0xff]
                                ^ T1[(x2 >> 8) & 0xff]
                                ^ T2[(x3 >> 16) & 0xff]
                                ^ T3[(x0 >>> 24)]
                                ^ rekeys[rkey + 1];
                        y2 = T0[x2 & 0xff]
                                ^ T1[(x3 >> 8) & 0xff]
                                ^ T2[(x0 >> 16) & 0xff]
                                ^ T3[(x1 >>> 24)]
                                ^ rekeys[rkey + 2];
                        y3 = T0[x3 & 0xff]
                                ^ T1[(x0 >> 8) & 0xff]
                                ^ T2[(x1 >> 16) & 0xff]
                                ^ T3[(x2 >>> 24)]
                                ^ rekeys[rkey + 3];
                        x0 = T0[y0 & 0xff]
                                ^ T1[(y1 >> 8) & 0xff]
                                ^ T2[(y2 >> 16) & 0xff]
                                ^ T3[(y3 >>> 24)]
                                ^ rekeys[rkey + 4];
                        x1 = T0[y1 & 0xff]
                                ^ T1[(y2 >> 8) & 0xff]
                                ^ T2[(y3 >> 16) & 0xff]
                                ^ T3[(y0 >>> 24)]
                                ^ rekeys[rkey + 5];
                        x2 = T0[y2 & 0xff]
                                ^ T1[(y3 >> 8) & 0xff]
                                ^ T2[(y0 >> 16) & 0xff]
                                ^ T3[(y1 >>> 24)]
                                ^ rekeys[rkey + 6];
                        x3 = T0[y3 & 0xff]
                                ^ T1[(y0 >> 8) & 0xff]
                                ^ T2[(y1 >> 16) & 0xff]
                                ^ T3[(y2 >>> 24)]
                                ^ rekeys[rkey + 7];
                    }

                    // A ninth table round uses words 36 to 39.
                    y0 = T0[x0 & 0xff]
                            ^ T1[(x1 >> 8) & 0xff]
                            ^ T2[(x2 >> 16) & 0xff]
                            ^ T3[(x3 >>> 24)]
                            ^ rekeys[rkey];
                    y1 = T0[x1 & 0xff]
                            ^ T1[(x2 >> 8) & 0xff]
                            ^ T2[(x3 >> 16) & 0xff]
                            ^ T3[(x0 >>> 24)]
                            ^ rekeys[rkey + 1];
                    y2 = T0[x2 & 0xff]
                            ^ T1[(x3 >> 8) & 0xff]
                            ^ T2[(x0 >> 16) & 0xff]
                            ^ T3[(x1 >>> 24)]
                            ^ rekeys[rkey + 2];
                    y3 = T0[x3 & 0xff]
                            ^ T1[(x0 >> 8) & 0xff]
                            ^ T2[(x1 >> 16) & 0xff]
                            ^ T3[(x2 >>> 24)]
                            ^ rekeys[rkey + 3];
                    rkey += 4;
                    // The last round uses only sBox lookups and words 40 to 43. Its output
                    // replaces k0 to k3, so the next eight characters use this block run through
                    // the function again.
                    k0 = (sBox[y0 & 0xff] & 0xff)
                            ^ ((sBox[(y1 >> 8) & 0xff] & 0xff) << 8)
                            ^ ((sBox[(y2 >> 16) & 0xff] & 0xff) << 16)
                            ^ (sBox[(y3 >>> 24)] << 24)
                            ^ rekeys[rkey + 0];
                    k1 = (sBox[y1 & 0xff] & 0xff)
                            ^ ((sBox[(y2 >> 8) & 0xff] & 0xff) << 8)
                            ^ ((sBox[(y3 >> 16) & 0xff] & 0xff) << 16)
                            ^ (sBox[(y0 >>> 24)] << 24)
                            ^ rekeys[rkey + 1];
                    k2 = (sBox[y2 & 0xff] & 0xff)
                            ^ ((sBox[(y3 >> 8) & 0xff] & 0xff) << 8)
                            ^ ((sBox[(y0 >> 16) & 0xff] & 0xff) << 16)
                            ^ (sBox[(y1 >>> 24)] << 24)
                            ^ rekeys[rkey + 2];
                    k3 = (sBox[y3 & 0xff] & 0xff)
                            ^ ((sBox[(y0 >> 8) & 0xff] & 0xff) << 8)
                            ^ ((sBox[(y1 >> 16) & 0xff] & 0xff) << 16)
                            ^ (sBox[(y2 >>> 24)] << 24)
                            ^ rekeys[rkey + 3];
                }

                // Each word covers two characters. An even position takes the high 16 bits and the
                // following odd position the low 16, since the char cast drops the rest. Position
                // 5, for example, uses the low half of k2.
                switch (i % 8) {
                    case 0:
                        chars[i] = (char) ((k0 >> 16) ^ chars[i]);
                        break;
                    case 1:
                        chars[i] = (char) (k0 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) ((k1 >> 16) ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (k1 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) ((k2 >> 16) ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (k2 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) ((k3 >> 16) ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (k3 ^ chars[i]);
                        break;
                }

            }
        } catch (Exception e) {

        }
        // If an exception stops the loop, the characters changed so far are returned and the rest
        // are left as given.
        return new String(chars);
    }

}
