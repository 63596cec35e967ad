/*
 * Turns an encoded string back into readable text by XORing each char with a keystream from a
 * 128-bit AES-style block cipher. initTables builds the S-box, four lookup tables and the expanded
 * round keys once and caches them in keys. decrypt seeds the cipher state from the hash of its
 * caller's class and method name. It encrypts that state again for every 8 chars, so the same
 * input decodes differently from different callers.
 */
package ru.briritia.tcc.hologram;

/**
 * Decodes obfuscated string constants using an AES-based keystream that is
 * seeded with the calling class and method name.
 */
public class HologramStrings {

    /**
     * Null until the first decrypt call, then holds sbox, t0, t1, t2, t3, the 44 round-key words w
     * and the 4 seed words, in that order; decrypt reads them back by these indices.
     */
    private static Object[] keys;

    /**
     * Java masks int shift counts to 5 bits, so -distance acts as 32 - distance;
     * rotateRight(0x11223344, 8) gives 0x44112233.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Runs each of the four bytes of word through the S-box in place; the top byte is not masked
     * because shifting by 24 drops the sign extension.
     */
    private static final int substituteWord(byte[] sbox, int word) {
        int fallback = sbox[14] << 16;

        try {
            return (sbox[word & 0xff] & 0xff)
                    | (sbox[(word >> 8) & 0xff] & 0xff) << 8
                    | (sbox[(word >> 16) & 0xff] & 0xff) << 16
                    | (sbox[(word >> 24) & 0xff]) << 24;
        } catch (Exception ignored) {

        }

        try {
            return sbox[word & 0x7f] >> 8;
        } catch (Exception ignored) {

        }

        return fallback;
    }

    /**
     * Big-endian split: 0x0102030405060708L becomes {1, 2, 3, 4, 5, 6, 7, 8}.
     */
    private static final byte[] longToBytes(long value) {
        return new byte[]{
                (byte) ((value >> 56) & 0xff),
                (byte) ((value >> 48) & 0xff),
                (byte) ((value >> 40) & 0xff),
                (byte) ((value >> 32) & 0xff),
                (byte) ((value >> 24) & 0xff),
                (byte) ((value >> 16) & 0xff),
                (byte) ((value >> 8) & 0xff),
                (byte) ((value) & 0xff)
        };
    }

    // The result does not depend on the argument
    private static final long mix(long value) {
        return -8631424175371599865L;
    }

    private static final long getConstant() {
        return -6037591914492172126L;
    }

    /**
     * Builds every table and the key schedule that decrypt needs, then publishes them all at once
     * through keys.
     */
    private static final void initTables() {
        int[] pow = new int[256];
        byte[] sbox = new byte[256];

        int[] t0 = new int[256];
        int[] t1 = new int[256];
        int[] t2 = new int[256];
        int[] t3 = new int[256];
        int[] rcon = new int[30];
        long constant = 999999383011327000L;
        int x = 1;
        // Each step multiplies x by 3 in GF(2^8), and 0x11B reduces the overflow bit: 1, 3, 5, 15,
        // ... For x = 0x80 the result is 0x80 ^ 0x1B = 0x9B, so x stays below 256.
        for (int i = 0; i < 256; i++) {
            pow[i] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
        }

        // Zero has no multiplicative inverse, so its S-box entry is set directly.
        sbox[0] = 0x63;

        try {
            // pow[255 - i] is the inverse of pow[i], because 3 has order 255; duplicating y into
            // the upper byte lets the shifts act as 8-bit rotations for the affine step.
            for (int i = 0; i < 255; i++) {
                int y = pow[255 - i];
                y |= y << 8;
                y ^= (y >> 4) ^ (y >> 5) ^ (y >> 6) ^ (y >> 7) ^ 0x63;

                sbox[pow[i]] = (byte) y;
            }

            // s2 and s3 are 2*s and 3*s in GF(2^8); t1, t2 and t3 are t0 rotated left by 8, 16 and
            // 24 bits, so one column mix becomes four lookups.
            for (int i = 0; i < 256; i++) {
                int s = sbox[i] & 0xFF;
                int s2 = (s << 1) ^ ((s >>> 7) * 0x11B);
                int s3 = s ^ s2;
                int s4wide = (s3 << 24) ^ (s << 16) ^ (s << 8) ^ s2;
                int s4 = s4wide & 0xFFFFFFFF;

                t0[i] = s4;
                t1[i] = (s4 << 8) | (s4 >>> -8);
                t2[i] = (s4 << 16) | (s4 >>> -16);
                t3[i] = (s4 << 24) | (s4 >>> -24);
            }

            int r = 1;
            // Successive powers of 2 in GF(2^8); key expansion reads only rcon[0] to rcon[9].
            for (int i = 0; i < 30; i++) {
                rcon[i] = r;
                r = (r << 1) ^ ((r >>> 7) * 0x11B);
            }

        } catch (Exception ignored) {

        }

        byte[] key = new byte[16];

        // The first eight key bytes come from this expression; the last eight are written in
        // finally, so they are set even if the copy throws.
        try {
            System.arraycopy(
                    longToBytes(mix(getConstant()) ^ (constant - System.currentTimeMillis()) >> 63 & 0x1),
                    0, key, 0, 8
            );
        } catch (Exception ignored) {

        } finally {
            key[8] = (byte) 0xAC;
            key[9] = (byte) 0x36;
            key[10] = (byte) 0x2A;
            key[11] = (byte) 0x24;
            key[12] = (byte) 0x6D;
            key[13] = (byte) 0xEC;
            key[14] = (byte) 0x68;
            key[15] = (byte) 0xA2;
        }

        int nk = 4;
        int nr = nk + 6;
        int[] w = new int[(nr + 1) * 4];

        try {
            int i = 0, j = 0;

            // Packs the 16 key bytes little-endian into w[0..3]; key[0] becomes the low byte of
            // w[0].
            while (j < key.length) {
                w[(i >> 2) * 4 + (i & 3)] = ((key[j++] & 0xFF))
                        | (key[j++] & 0xFF) << 8
                        | (key[j++] & 0xFF) << 16
                        | (key[j++] & 0xFF) << 24;

                i++;
            }

            int total = (nr + 1) << 2;
            int idx = nk;
            // Expands to (10 + 1) * 4 = 44 words. Every fourth word gets RotWord (rotateRight by 8
            // on a little-endian word), SubWord and a round constant before the XOR with the word
            // nk places back.
            while (idx < total) {
                int temp = w[((idx - 1) >> 2) * 4 + ((idx - 1) & 3)];

                if (idx % nk == 0) {
                    temp = substituteWord(sbox, rotateRight(temp, 8));

                    temp ^= rcon[idx / nk - 1];
                } else if (nk > 6 && idx % nk == 4) {
                    temp = substituteWord(sbox, temp);
                }

                w[(idx >> 2) * 4 + (idx & 3)] = w[((idx - nk) >> 2) * 4 + ((idx - nk) & 3)] ^ temp;

                idx++;
            }
        } catch (Exception ignored) {

        }

        // Fixed words XORed with the caller hash to form the starting cipher state.
        int[] s3 = new int[]{
                789285513,
                2059710790,
                512122004,
                -910356327
        };

        keys = new Object[]{sbox, t0, t1, t2, t3, w, s3};
    }

    final static String decrypt(String data) {
        if (keys == null) {
            initTables();
        }

        Thread thread = Thread.currentThread();
        StackTraceElement[] stackTraceElements = thread.getStackTrace();
        // Index 0 is getStackTrace and index 1 is decrypt itself, so index 2 is the method that
        // called decrypt; calling it through a helper would change the seed.
        StackTraceElement element = stackTraceElements[2];

        String className = element.getClassName();
        String methodName = element.getMethodName();

        int hash = (className + methodName).hashCode();

        int[] s3 = (int[]) keys[6];

        // All four state words share one hash, so only the caller's class and method name pick the
        // keystream for a given input.
        int d0 = hash ^ s3[0];
        int d1 = hash ^ s3[1];
        int d2 = hash ^ s3[2];
        int d3 = hash ^ s3[3];

        int i, j;

        int[] w = (int[]) keys[5];

        int[] t0 = (int[]) keys[1];
        int[] t1 = (int[]) keys[2];
        int[] t2 = (int[]) keys[3];
        int[] t3 = (int[]) keys[4];

        byte[] sbox = (byte[]) keys[0];

        char[] chars = data.toCharArray();

        try {
            // If any step throws, the loop stops and the chars changed so far are returned as they
            // are; an empty input returns an empty string.
            for (i = 0, j = chars.length; i < j; i++) {
                // Every 8 characters the keystream block is re-encrypted
                if (i % 8 == 0) {
                    int t;
                    int t_0 = 0, t_1 = 0, t_2 = 0, t_3 = 0;
                    int r = 0;

                    // Initial AddRoundKey with w[0..3].
                    d0 ^= w[r + 0];
                    d1 ^= w[r + 1];
                    d2 ^= w[r + 2];
                    d3 ^= w[r + 3];

                    r += 4;

                    // r goes 4, 12, 20, 28: four passes of two rounds each, using round keys
                    // w[4..35].
                    while (r < 36) {
                        t_0 = t0[d0 & 0xff] ^ t1[(d1 >> 8) & 0xff] ^ t2[(d2 >> 16) & 0xff] ^ t3[d3 >>> 24];
                        t_0 ^= w[r + 0];

                        t_1 = t0[d1 & 0xff] ^ t1[(d2 >> 8) & 0xff] ^ t2[(d3 >> 16) & 0xff] ^ t3[d0 >>> 24];
                        t_1 ^= w[r + 1];

                        t_2 = t0[d2 & 0xff] ^ t1[(d3 >> 8) & 0xff] ^ t2[(d0 >> 16) & 0xff] ^ t3[d1 >>> 24];
                        t_2 ^= w[r + 2];

                        t_3 = t0[d3 & 0xff] ^ t1[(d0 >> 8) & 0xff] ^ t2[(d1 >> 16) & 0xff] ^ t3[d2 >>> 24];
                        t_3 ^= w[r + 3];

                        r += 4;

                        d0 = t0[t_0 & 0xff] ^ t1[t_1 >> 8 & 0xff] ^ t2[t_2 >> 16 & 0xff] ^ t3[t_3 >>> 24];
                        d0 ^= w[r + 0];

                        d1 = t0[t_1 & 0xff] ^ t1[(t_2 >> 8) & 0xff] ^ t2[(t_3 >> 16) & 0xff] ^ t3[t_0 >>> 24];
                        d1 ^= w[r + 1];

                        d2 = t0[t_2 & 0xff] ^ t1[t_3 >> 8 & 0xff] ^ t2[t_0 >> 16 & 0xff] ^ t3[t_1 >>> 24];
                        d2 ^= w[r + 2];

                        d3 = t0[t_3 & 0xff] ^ t1[t_0 >> 8 & 0xff] ^ t2[t_1 >> 16 & 0xff] ^ t3[t_2 >>> 24];
                        d3 ^= w[r + 3];

                        r += 4;
                    }

                    // Ninth full round, with w[36..39].
                    t_0 = t0[d0 & 0xff] ^ t1[(d1 >> 8) & 0xff] ^ t2[(d2 >> 16) & 0xff] ^ t3[d3 >>> 24];
                    t_0 ^= w[r + 0];

                    t_1 = t0[d1 & 0xff] ^ t1[(d2 >> 8) & 0xff] ^ t2[(d3 >> 16) & 0xff] ^ t3[d0 >>> 24];
                    t_1 ^= w[r + 1];

                    t_2 = t0[d2 & 0xff] ^ t1[(d3 >> 8) & 0xff] ^ t2[(d0 >> 16) & 0xff] ^ t3[d1 >>> 24];
                    t_2 ^= w[r + 2];

                    t_3 = t0[d3 & 0xff] ^ t1[(d0 >> 8) & 0xff] ^ t2[(d1 >> 16) & 0xff] ^ t3[d2 >>> 24];
                    t_3 ^= w[r + 3];

                    r += 4;

                    // Last round uses only the S-box with no column mix, and w[40..43]. The new d0
                    // to d3 stay as the state that the next 8-char block encrypts again.
                    d0 = (sbox[t_0 & 0xff] & 0xff);
                    t = t_1 >> 8;
                    d0 ^= (sbox[t & 0xff] & 0xff) << 8;
                    t = t_2 >> 16;
                    d0 ^= (sbox[t & 0xff] & 0xff) << 16;
                    t = t_3 >>> 24;
                    d0 ^= (sbox[t] << 24);
                    d0 ^= w[r + 0];

                    d1 = (sbox[t_1 & 0xff] & 0xff);
                    t = t_2 >> 8;
                    d1 ^= (sbox[t & 0xff] & 0xff) << 8;
                    t = t_3 >> 16;
                    d1 ^= (sbox[t & 0xff] & 0xff) << 16;
                    t = t_0 >>> 24;
                    d1 ^= (sbox[t] << 24);
                    d1 ^= w[r + 1];

                    d2 = (sbox[t_2 & 0xff] & 0xff);
                    t = t_3 >> 8;
                    d2 ^= (sbox[t & 0xff] & 0xff) << 8;
                    t = t_0 >> 16;
                    d2 ^= (sbox[t & 0xff] & 0xff) << 16;
                    t = t_1 >>> 24;
                    d2 ^= (sbox[t] << 24);
                    d2 ^= w[r + 2];

                    d3 = (sbox[t_3 & 0xff] & 0xff);
                    t = t_0 >> 8;
                    d3 ^= (sbox[t & 0xff] & 0xff) << 8;
                    t = t_1 >> 16;
                    d3 ^= (sbox[t & 0xff] & 0xff) << 16;
                    t = t_2 >>> 24;
                    d3 ^= (sbox[t] << 24);
                    d3 ^= w[r + 3];
                }

                // Each 32-bit word covers two chars, high half first; with d0 = 0x12345678,
                // chars[0] ^= 0x1234 and chars[1] ^= 0x5678, since the compound assignment keeps
                // the low 16 bits.
                switch (i % 8) {
                    case 0:
                        chars[i] ^= d0 >> 16;
                        break;
                    case 1:
                        chars[i] ^= d0;
                        break;
                    case 2:
                        chars[i] ^= d1 >> 16;
                        break;
                    case 3:
                        chars[i] ^= d1;
                        break;
                    case 4:
                        chars[i] ^= d2 >> 16;
                        break;
                    case 5:
                        chars[i] ^= d2;
                        break;
                    case 6:
                        chars[i] ^= d3 >> 16;
                        break;
                    case 7:
                        chars[i] ^= d3;
                        break;
                }
            }
        } catch (Exception ignored) {

        }

        // XOR is its own inverse, so the same caller passing the result back gets the original
        // input.
        return String.valueOf(chars);
    }
}
