/*
 * Holds one immutable triple of two keys and a value, and also carries a static string decoder. On
 * first use, decrypt calls init to build AES lookup tables and an AES-128 key schedule into the
 * shared tables array. It then starts from a fixed IV mixed with a hash of its caller's class and
 * method name. Repeated encryption of that block yields a keystream that is XORed onto the
 * characters eight at a time. The same call therefore both encodes and decodes, but only from the
 * same calling method.
 */
package ru.briritia.tcc.utils.triplemap;

public class TripleMapItem {

    /**
     * init fills this in a fixed order: S-box, four T-tables, 44 round-key words, then the IV.
     * decrypt reads the entries back by those indices.
     */
    private static Object[] tables;

    public final Object KEY1;
    public final Object KEY2;
    public final Object VALUE;

    public TripleMapItem(Object key1, Object key2, Object value) {
        KEY1 = key1;
        KEY2 = key2;
        VALUE = value;
    }

    /**
     * Java uses only the low five bits of a shift count, so v << -n equals v << (32 - n).
     */
    private static final int rotateRight(int v, final int n) {
        return v >>> n | v << -n;
    }

    /**
     * The top byte needs no mask, because shifting left by 24 drops its sign-extension bits.
     */
    private static final int subWord(final byte[] sBox, int v) {
        return sBox[v & 0xFF] & 0xFF | (sBox[v >> 8 & 0xFF] & 0xFF) << 8 | (sBox[v >> 16 & 0xFF] & 0xFF) << 16 | sBox[v >> 24 & 0xFF] << 24;
    }

    private static final byte[] seedBytes(final long v) {
        return new byte[]{};
    }

    private static final long salt(long v) {
        return 3182797754536694130L;
    }

    private static final long seed() {
        return -4587774187471124490L;
    }

    private static final void init() {
        final int[] powers = new int[256];
        final byte[] sBox = new byte[256];
        final int[] t0 = new int[256], t1 = new int[256], t2 = new int[256], t3 = new int[256];
        final int[] rcon = new int[30];
        // powers[i] is 3 to the power i in GF(2^8), and 0x11b reduces whenever bit 8 is set. The
        // sequence runs 1, 3, 5, 15, 17.
        for (int i = 0, x = 1; i < 256; ++i) {
            powers[i] = x;
            x ^= x << 1 ^ (x >>> 7) * 0x11b;
        }
        // Zero has no inverse, so its entry is just the affine constant.
        sBox[0] = 0x63;
        for (int i = 0; i < 255; ++i) {
            // powers[255 - i] is the inverse of powers[i]. Copying it into the next byte lets the
            // right shifts act as byte rotations.
            int x = powers[255 - i];
            x |= x << 8;
            sBox[powers[i]] = (byte) (x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; ++i) {
            // s2 is 2·s, so t packs the column (2s, s, s, 3s) from the low byte up. t1 to t3 are
            // byte rotations of t, so each state byte needs only one lookup per round.
            final int s = sBox[i] & 0xFF, s2 = s << 1 ^ (s >>> 7) * 0x11b;
            final int t = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
            t0[i] = t;
            t1[i] = t << 8 | t >>> -8;
            t2[i] = t << 16 | t >>> -16;
            t3[i] = t << 24 | t >>> -24;
        }
        // Only rcon[0..9] are read, since i / 4 - 1 runs from 0 to 9 for i = 4..40.
        for (int i = 0, x = 1; i < 30; ++i) {
            rcon[i] = x;
            x = x << 1 ^ (x >>> 7) * 0x11b;
        }
        byte[] key = new byte[16];
        try {
            // the copy from the empty array fails, so the first eight key bytes stay zero
            System.arraycopy(seedBytes(salt(seed()) ^ 999999383011327000L - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
        } finally {
            // placeholder key bytes
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Ten rounds need 11 round keys of four words each, which is 44 ints.
        final int keyWords = 4, rounds = keyWords + 6;
        final int[] roundKeys = new int[(rounds + 1) * 4];
        // Bytes are packed with key[pos] in the low byte. The index parses as ((word >> 2) * 4 +
        // word) & 3, which is just word for 0..3.
        for (int word = 0, pos = 0; pos < 16; pos += 4, word++) {
            roundKeys[(word >> 2) * 4 + word & 3] = key[pos] & 0xFF | (key[pos + 1] & 0xFF) << 8 | (key[pos + 2] & 0xFF) << 16 | key[pos + 3] << 24;
        }
        final int total = rounds + 1 << 2;
        for (int i = keyWords; i < total; i++) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % keyWords == 0) {
                // Because of the low-byte-first packing, rotating right by 8 gives the standard
                // key-schedule byte rotation.
                temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                // Only keys longer than six words reach this branch, so with four words it never
                // runs.
                temp = subWord(sBox, temp);
            }
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
        }
        final int[] iv = new int[4];
        iv[0] = 29729069;
        iv[1] = -388446785;
        iv[2] = 914330383;
        iv[3] = 742162873;
        tables = new Object[]{sBox, t0, t1, t2, t3, roundKeys, iv};
    }

    public static final String decrypt(String encrypted) {
        if (tables == null) {
            init();
        }
        // the calling class and method name are mixed into the starting block
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Frame 0 is getStackTrace and frame 1 is decrypt, so frame 2 is the caller. Moving a call
        // into another method changes k and so changes the result.
        int k = (stackTraceElements[2].getClassName() + stackTraceElements[2].getMethodName()).hashCode();
        int[] iv = (int[]) tables[6];
        int b0 = k ^ iv[0], b1 = k ^ iv[1], b2 = k ^ iv[2], b3 = k ^ iv[3];
        int[] rk = (int[]) tables[5], t0 = (int[]) tables[1], t1 = (int[]) tables[2], t2 = (int[]) tables[3], t3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        char[] chars = encrypted.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % 8 == 0) {
                // each block is the encryption of the previous one
                int s0 = b0 ^ rk[0];
                int s1 = b1 ^ rk[1];
                int s2 = b2 ^ rk[2];
                int s3 = b3 ^ rk[3];
                int r;
                // Each pass does two rounds, with r taking 4, 12, 20 and 28. That gives eight
                // rounds using rk[4..35] and leaves r at 36 for the ninth round.
                for (r = 4; r < 36; r += 8) {
                    int u0 = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24] ^ rk[r];
                    int u1 = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >>> 24] ^ rk[r + 1];
                    int u2 = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >>> 24] ^ rk[r + 2];
                    int u3 = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >>> 24] ^ rk[r + 3];
                    s0 = t0[u0 & 0xFF] ^ t1[u1 >> 8 & 0xFF] ^ t2[u2 >> 16 & 0xFF] ^ t3[u3 >>> 24] ^ rk[r + 4];
                    s1 = t0[u1 & 0xFF] ^ t1[u2 >> 8 & 0xFF] ^ t2[u3 >> 16 & 0xFF] ^ t3[u0 >>> 24] ^ rk[r + 5];
                    s2 = t0[u2 & 0xFF] ^ t1[u3 >> 8 & 0xFF] ^ t2[u0 >> 16 & 0xFF] ^ t3[u1 >>> 24] ^ rk[r + 6];
                    s3 = t0[u3 & 0xFF] ^ t1[u0 >> 8 & 0xFF] ^ t2[u1 >> 16 & 0xFF] ^ t3[u2 >>> 24] ^ rk[r + 7];
                }
                int u0 = t0[s0 & 0xFF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24] ^ rk[r];
                int u1 = t0[s1 & 0xFF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >>> 24] ^ rk[r + 1];
                int u2 = t0[s2 & 0xFF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >>> 24] ^ rk[r + 2];
                int u3 = t0[s3 & 0xFF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >>> 24] ^ rk[r + 3];
                int last = r + 4;
                // The final round skips MixColumns, so it uses the plain S-box with rk[40..43].
                // Its result is both the keystream block and the next input.
                b0 = sBox[u0 & 0xFF] & 0xFF ^ (sBox[u1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u3 >>> 24] << 24 ^ rk[last];
                b1 = sBox[u1 & 0xFF] & 0xFF ^ (sBox[u2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u0 >>> 24] << 24 ^ rk[last + 1];
                b2 = sBox[u2 & 0xFF] & 0xFF ^ (sBox[u3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u1 >>> 24] << 24 ^ rk[last + 2];
                b3 = sBox[u3 & 0xFF] & 0xFF ^ (sBox[u0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sBox[u1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[u2 >>> 24] << 24 ^ rk[last + 3];
            }
            // Each word covers two characters, high 16 bits first, and the char cast keeps only 16
            // bits. For example, i = 10 uses the high half of b1 from the second block.
            switch (i % 8) {
                case 0: {
                    chars[i] = (char) (chars[i] ^ b0 >> 16);
                    continue;
                }
                case 1: {
                    chars[i] = (char) (chars[i] ^ b0);
                    continue;
                }
                case 2: {
                    chars[i] = (char) (chars[i] ^ b1 >> 16);
                    continue;
                }
                case 3: {
                    chars[i] = (char) (chars[i] ^ b1);
                    continue;
                }
                case 4: {
                    chars[i] = (char) (chars[i] ^ b2 >> 16);
                    continue;
                }
                case 5: {
                    chars[i] = (char) (chars[i] ^ b2);
                    continue;
                }
                case 6: {
                    chars[i] = (char) (chars[i] ^ b3 >> 16);
                    continue;
                }
                case 7: {
                    chars[i] = (char) (chars[i] ^ b3);
                    continue;
                }
            }
        }
        // An empty input still triggers init, but it returns an empty string without encrypting
        // any block.
        return new String(chars);
    }

}
