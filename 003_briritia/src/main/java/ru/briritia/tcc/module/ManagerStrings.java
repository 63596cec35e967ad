/*
 * Restores scrambled strings with the same AES-128 key-stream scheme as its sibling class, only
 * with its own mix and constant values. The first decrypt call runs initTables, which builds the
 * S-box, the four round tables and the 44-word expanded key and stores them in tables; later calls
 * only read that array. Each run of eight chars is XORed with the four ints of one enciphered
 * block, and each output block is fed back as the next input. The first block depends on the hash
 * of the calling class and method name, so results are tied to the calling method.
 */
package ru.briritia.tcc.module;

public class ManagerStrings {

    /**
     * Index order is fixed: 0 sBox, 1 to 4 te0 to te3, 5 the expanded key, 6 the seed words that
     * decrypt reads.
     */
    private static Object[] tables;

    /**
     * Right rotation within 32 bits; a negative shift count is taken mod 32, so v << -8 equals v
     * << 24.
     */
    private final static int rotateRight(final int v, final int r) {
        return v >>> r | v << -r;
    }

    /**
     * Maps each byte of word through the S-box and keeps its position; the top byte needs no &
     * 0xFF because the << 24 shift discards the sign-extension bits.
     */
    private final static int subWord(final byte[] sBox, final int word) {
        try {
            return sBox[word & 0xFF] & 0xFF |
                    (sBox[word >> 8 & 0xFF] & 0xFF) << 8 |
                    (sBox[word >> 16 & 0xFF] & 0xFF) << 16 |
                    sBox[word >> 24 & 0xFF] << 24;
        } catch (Exception ignored1) {
            try {
                return sBox[word & 0x7F] >> 8;
            } catch (Exception ignored2) {
                return sBox[14] << 16;
            }
        }
    }

    private final static byte[] toBytes(final long value) {
        return new byte[]{};
    }

    private final static long mix(long x) {
        return -817796221210040036L;
    }

    private final static long constant() {
        return 885173100608409808L;
    }

    /**
     * keySize counts 32-bit words: 4 words means 10 rounds and 44 schedule words.
     */
    private final static void initTables() {
        final int keySize = 4;
        final int rounds = keySize + 6;
        final int expKeyLen = (rounds + 1) * 4;

        final int[] powX = new int[256];
        final byte[] sBox = new byte[256];
        final int[] te0 = new int[256];
        final int[] te1 = new int[256];
        final int[] te2 = new int[256];
        final int[] te3 = new int[256];
        final int[] rcon = new int[30];

        int oldValue, newValue;

        // Multiplying by 3 in GF(2^8) at each step (x ^ 2x, reduced by 0x11b when bit 7 is set)
        // visits every nonzero byte once: 1, 3, 5, 15, 17 and so on.
        powX[0] = 1;
        for (int i = 1; i < 256; i++) {
            powX[i] = oldValue = powX[i - 1];
            powX[i] ^= (oldValue << 1) ^ ((oldValue >>> 7) * 0x11b);
        }

        int inv = sBox[0] = 0x63; // zero is done
        do {
            // The inverse of powX[i] is powX[255 - i]; the byte is repeated into bits 8..15 so
            // that the shifts act as rotations before the 0x63 XOR.
            for (int i = 1; i < 256; i++) {
                inv = powX[255-i];
                inv |= inv << 8;
                sBox[powX[i]] = (byte) ((inv ^ (inv >> 4) ^ (inv >> 5) ^ (inv >> 6) ^ (inv >> 7)) ^ 0x63);
            }
            // The enclosing loop exits after one pass.
            break;
        } while (true);

        int min = 0x00;
        // te0 holds the bytes 2s, s, s, 3s from low to high for S-box value s; the other three
        // tables are rotations by 8, 16 and 24 bits, so the rounds need only table lookups and
        // XOR.
        for (int i = 0; i < 256; ++i) {
            min = (int) ((sBox[i] & 0xFF));

            inv = ((min << 1) ^ ((min >>> 7) * 0x11b));

            int t = ((min ^ inv) << 24);
            t ^= (min << 16) ^ (min << 8) ^ inv;

            te0[i] = t;
            te1[i] = (t << 8) | (t >>> (-8));
            te2[i] = (t << 16) | (t >>> (-16));
            te3[i] = (t << 24) | (t >>> (-24));
        }

        newValue = 1;
        // Repeated doubling gives 1, 2, 4 up to 0x80 and then 0x1b, after reducing 0x100 by 0x11b;
        // only the first ten entries are used.
        for (int i = 0; i < 30; ++i) {
            rcon[i] = newValue;

            oldValue = newValue;
            newValue = ((oldValue << 1) ^ ((oldValue >>> 7) * 0x11b));
        }

        final byte[] key = new byte[16];
        try {
            // toBytes yields no data, so the copy fails and bytes 0-7 stay zero
            System.arraycopy(toBytes(mix(constant()) ^ 999999383011327000L - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception ignored1) {

        } finally {
            // These writes sit in finally, so they happen even when the copy throws.
            key[8] = (byte)0x00;
            key[9] = (byte)0x00;
            key[10] = (byte)0x00;
            key[11] = (byte)0x00;
            key[12] = (byte)0x00;
            key[13] = (byte)0x00;
            key[14] = (byte)0x00;
            key[15] = (byte)0x00;
        }

        // Exceptions in the following try are ignored, and words not yet filled stay zero.
        final int[] expKeyEnc = new int[expKeyLen];
        try {
            final int m = 1;
            // Each pass reads four bytes into one little-endian word: three in-body increments
            // plus the header one advance i by four.
            for (int i = 0, e = 0, c = 0; (i < 16) && (c < keySize); ++i) {
                e = key[i] & 0xFF;
                e |= (key[i += m] & 0xFF) << 8;
                e |= (key[i += m] & 0xFF) << 16;
                e |= key[i += m] << 24;
                expKeyEnc[c++] = e;
            }
            final int schedEncLen = (rounds + 1) << 2;
            // These indexes equal i - 1, i and i - keySize; at every fourth index the previous
            // word is rotated, substituted and XORed with rcon[i / 4 - 1].
            for (int i = keySize; i < schedEncLen; ++i) {
                int t = expKeyEnc[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keySize == 0) {
                    t = subWord(sBox, rotateRight(t, 8)) ^ rcon[i / keySize - 1];
                } else if (keySize > 6 && (i % keySize == 4)) {
                    t = subWord(sBox, t);
                }
                expKeyEnc[(i >> 2) * 4 + (i & 3)] = expKeyEnc[(i - keySize >> 2) * 4 + (i - keySize & 3)] ^ t;
            }
        } catch (Exception ignored1) {

        }

        int[] key1 = {0x00000000, 0x00000000, 0x00000000, 0x00000000};
        tables = new Object[]{sBox, te0, te1, te2, te3, expKeyEnc, key1};
    }

    // The key stream also depends on the calling class and method.
    final static String decrypt(final String value) {
        // The tables are built on first use and assigned to the field only when complete.
        if (tables == null) initTables();

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Entry 2 is the method that called decrypt on common JVMs, after getStackTrace and
        // decrypt; this call must stay directly in decrypt for the index to hold.
        int hashCode = (stackTrace[2].getClassName() + stackTrace[2].getMethodName()).hashCode();

        // The caller hash goes into all four seed words before the first block is enciphered.
        int k0 = hashCode     ^ ((int[]) tables[6])[0],
                k1 = hashCode ^ ((int[]) tables[6])[1],
                k2 = hashCode ^ ((int[]) tables[6])[2],
                k3 = hashCode ^ ((int[]) tables[6])[3];

        final int[] expKeyEnc = ((int[]) tables[5]);

        int t0, t1, t2, t3, ii, itr;

        int[] te0 = ((int[]) tables[1]);
        int[] te1 = ((int[]) tables[2]);
        int[] te2 = ((int[]) tables[3]);
        int[] te3 = ((int[]) tables[4]);
        byte[] sBox = ((byte[]) tables[0]);

        // A null value throws before the try; the char array is a copy, so the input string is
        // unchanged.
        char[] crypt = value.toCharArray();

        try {
            // Every eight chars, the previous block output is enciphered again to refill k0 to k3.
            for (int i = 0, length = crypt.length; i < length; ++i) {
                if (i % 8 == 0) {
                    t0 = t1 = t2 = t3 = 0x00;

                    // First round-key XOR on the four state columns.
                    ii = k0 ^ expKeyEnc[0];
                    itr = k1 ^ expKeyEnc[1];
                    k2 ^= expKeyEnc[2];
                    k3 ^= expKeyEnc[3];
                    int r;
                    // Two rounds per pass with keys r to r + 7; four passes handle rounds 1 to 8
                    // and end with r = 36.
                    for (r = 4; r < 36; r += 8) {
                        t0 = te0[ii & 0xFF] ^
                                te1[(itr >> 8) & 0xFF] ^
                                te2[(k2 >> 16) & 0xFF] ^
                                te3[(k3 >>> 24)] ^
                                expKeyEnc[r];

                        t1 = te0[itr & 0xFF] ^
                                te1[(k2 >> 8) & 0xFF] ^
                                te2[(k3 >> 16) & 0xFF] ^
                                te3[(ii >>> 24)] ^
                                expKeyEnc[r + 1];

                        t2 = te0[k2 & 0xFF] ^
                                te1[(k3 >> 8) & 0xFF] ^
                                te2[(ii >> 16) & 0xFF] ^
                                te3[(itr >>> 24)] ^
                                expKeyEnc[r + 2];

                        t3 = te0[k3 & 0xFF] ^
                                te1[(ii >> 8) & 0xFF] ^
                                te2[(itr >> 16) & 0xFF] ^
                                te3[(k2 >>> 24)] ^
                                expKeyEnc[r + 3];

                        ii = te0[t0 & 0xFF] ^
                                te1[(t1 >> 8) & 0xFF] ^
                                te2[(t2 >> 16) & 0xFF] ^
                                te3[(t3 >>> 24)] ^
                                expKeyEnc[r + 4];

                        itr = te0[t1 & 0xFF] ^
                                te1[(t2 >> 8) & 0xFF] ^
                                te2[(t3 >> 16) & 0xFF] ^
                                te3[(t0 >>> 24)] ^
                                expKeyEnc[r + 5];

                        k2 = te0[t2 & 0xFF] ^
                                te1[(t3 >> 8) & 0xFF] ^
                                te2[(t0 >> 16) & 0xFF] ^
                                te3[(t1 >>> 24)] ^
                                expKeyEnc[r + 6];

                        k3 = te0[t3 & 0xFF] ^
                                te1[(t0 >> 8) & 0xFF] ^
                                te2[(t1 >> 16) & 0xFF] ^
                                te3[(t2 >>> 24)] ^
                                expKeyEnc[r + 7];
                    }
                    // Round 9 uses keys 36 to 39.
                    t0 = te0[ii & 0xFF] ^
                            te1[(itr >> 8) & 0xFF] ^
                            te2[(k2 >> 16) & 0xFF] ^
                            te3[(k3 >>> 24)] ^
                            expKeyEnc[r];
                    t1 = te0[itr & 0xFF] ^
                            te1[(k2 >> 8) & 0xFF] ^
                            te2[(k3 >> 16) & 0xFF] ^
                            te3[(ii >>> 24)] ^
                            expKeyEnc[r + 1];
                    t2 = te0[k2 & 0xFF] ^
                            te1[(k3 >> 8) & 0xFF] ^
                            te2[(ii >> 16) & 0xFF] ^
                            te3[(itr >>> 24)] ^
                            expKeyEnc[r + 2];
                    t3 = te0[k3 & 0xFF] ^
                            te1[(ii >> 8) & 0xFF] ^
                            te2[(itr >> 16) & 0xFF] ^
                            te3[(k2 >>> 24)] ^
                            expKeyEnc[r + 3];

                    // After this step r is 40, and the S-box-only final round uses keys 40 to 43.
                    r += 4;

                    k0 = (sBox[t0 & 0xFF] & 0xFF |
                            (sBox[t1 >> 8 & 0xFF] & 0xFF) << 8 |
                            (sBox[t2 >> 16 & 0xFF] & 0xFF) << 16 |
                            sBox[t3 >>> 24] << 24) ^ expKeyEnc[r + 0];

                    k1 = (sBox[t1 & 0xFF] & 0xFF |
                            (sBox[t2 >> 8 & 0xFF] & 0xFF) << 8 |
                            (sBox[t3 >> 16 & 0xFF] & 0xFF) << 16 |
                            sBox[t0 >>> 24] << 24) ^ expKeyEnc[r + 1];

                    k2 = (sBox[t2 & 0xFF] & 0xFF |
                            (sBox[t3 >> 8 & 0xFF] & 0xFF) << 8 |
                            (sBox[t0 >> 16 & 0xFF] & 0xFF) << 16 |
                            sBox[t1 >>> 24] << 24) ^ expKeyEnc[r + 2];

                    k3 = (sBox[t3 & 0xFF] & 0xFF |
                            (sBox[t0 >> 8 & 0xFF] & 0xFF) << 8 |
                            (sBox[t1 >> 16 & 0xFF] & 0xFF) << 16 |
                            sBox[t2 >>> 24] << 24) ^ expKeyEnc[r + 3];
                }
                // For k1 = 0xCAFE0001, char 2 is XORed with 0xCAFE and char 3 with 0x0001; the
                // char cast keeps the low 16 bits even when k1 >> 16 sign-extends.
                switch (i % 8) {
                    case 0 :
                        crypt[i] = (char) ((k0 >> 16) ^ crypt[i]);
                        break;
                    case 1 :
                        crypt[i] = (char) (k0 ^ crypt[i]);
                        break;
                    case 2 :
                        crypt[i] = (char) ((k1 >> 16) ^ crypt[i]);
                        break;
                    case 3 :
                        crypt[i] = (char) (k1 ^ crypt[i]);
                        break;
                    case 4 :
                        crypt[i] = (char) ((k2 >> 16) ^ crypt[i]);
                        break;
                    case 5 :
                        crypt[i] = (char) (k2 ^ crypt[i]);
                        break;
                    case 6 :
                        crypt[i] = (char) ((k3 >> 16) ^ crypt[i]);
                        break;
                    case 7 :
                        crypt[i] = (char) (k3 ^ crypt[i]);
                        break;
                }
            }
        } catch (Exception ignored1) {

        }

        // An exception inside the loop leaves the remaining chars as they were in the input.
        return new String(crypt);
    }
}
