package ru.briritia;

public class FileDownloader$Updater {

    // Decrypts a string with an AES keystream seeded from the calling class and method name.
    static final String decryptString(String input) {
        if (tables == null) {
            initTables();
        }
        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        int callerHash = (st[2].getClassName() + st[2].getMethodName()).hashCode();
        int[] key = (int[]) tables[6];
        int s0 = callerHash ^ key[0];
        int s1 = callerHash ^ key[1];
        int s2 = callerHash ^ key[2];
        int s3 = callerHash ^ key[3];
        int[] rk = (int[]) tables[5];
        int[] te0 = (int[]) tables[1];
        int[] te1 = (int[]) tables[2];
        int[] te2 = (int[]) tables[3];
        int[] te3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = input.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            if (i % 8 == 0) {
                int cs0 = s0;
                int cs1 = s1;
                int cs2 = s2;
                int cs3 = s3;
                s0 = cs0 ^ rk[0];
                s1 = cs1 ^ rk[1];
                s2 = cs2 ^ rk[2];
                s3 = cs3 ^ rk[3];
                int roundStart;
                for (roundStart = 4; roundStart < 36; roundStart += 8) {
                    cs0 = te0[s0 & 0xff] ^ te1[(s1 >> 8) & 0xff] ^ te2[(s2 >> 16) & 0xff] ^ te3[s3 >>> 24] ^ rk[roundStart];
                    cs1 = te0[s1 & 0xff] ^ te1[(s2 >> 8) & 0xff] ^ te2[(s3 >> 16) & 0xff] ^ te3[s0 >>> 24] ^ rk[roundStart + 1];
                    cs2 = te0[s2 & 0xff] ^ te1[(s3 >> 8) & 0xff] ^ te2[(s0 >> 16) & 0xff] ^ te3[s1 >>> 24] ^ rk[roundStart + 2];
                    cs3 = te0[s3 & 0xff] ^ te1[(s0 >> 8) & 0xff] ^ te2[(s1 >> 16) & 0xff] ^ te3[s2 >>> 24] ^ rk[roundStart + 3];
                    s0 = te0[cs0 & 0xff] ^ te1[(cs1 >> 8) & 0xff] ^ te2[(cs2 >> 16) & 0xff] ^ te3[cs3 >>> 24] ^ rk[roundStart + 4];
                    s1 = te0[cs1 & 0xff] ^ te1[(cs2 >> 8) & 0xff] ^ te2[(cs3 >> 16) & 0xff] ^ te3[cs0 >>> 24] ^ rk[roundStart + 5];
                    s2 = te0[cs2 & 0xff] ^ te1[(cs3 >> 8) & 0xff] ^ te2[(cs0 >> 16) & 0xff] ^ te3[cs1 >>> 24] ^ rk[roundStart + 6];
                    s3 = te0[cs3 & 0xff] ^ te1[(cs0 >> 8) & 0xff] ^ te2[(cs1 >> 16) & 0xff] ^ te3[cs2 >>> 24] ^ rk[roundStart + 7];
                }
                cs0 = te0[s0 & 0xff] ^ te1[(s1 >> 8) & 0xff] ^ te2[(s2 >> 16) & 0xff] ^ te3[s3 >>> 24] ^ rk[roundStart];
                cs1 = te0[s1 & 0xff] ^ te1[(s2 >> 8) & 0xff] ^ te2[(s3 >> 16) & 0xff] ^ te3[s0 >>> 24] ^ rk[roundStart + 1];
                cs2 = te0[s2 & 0xff] ^ te1[(s3 >> 8) & 0xff] ^ te2[(s0 >> 16) & 0xff] ^ te3[s1 >>> 24] ^ rk[roundStart + 2];
                cs3 = te0[s3 & 0xff] ^ te1[(s0 >> 8) & 0xff] ^ te2[(s1 >> 16) & 0xff] ^ te3[s2 >>> 24] ^ rk[roundStart + 3];
                s0 = (sbox[cs0 & 0xff] & 0xff) ^ ((sbox[(cs1 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(cs2 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[cs3 >>> 24] << 24) ^ rk[roundStart + 4];
                s1 = (sbox[cs1 & 0xff] & 0xff) ^ ((sbox[(cs2 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(cs3 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[cs0 >>> 24] << 24) ^ rk[roundStart + 5];
                s2 = (sbox[cs2 & 0xff] & 0xff) ^ ((sbox[(cs3 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(cs0 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[cs1 >>> 24] << 24) ^ rk[roundStart + 6];
                s3 = (sbox[cs3 & 0xff] & 0xff) ^ ((sbox[(cs0 >> 8) & 0xff] & 0xff) << 8) ^ ((sbox[(cs1 >> 16) & 0xff] & 0xff) << 16) ^ (sbox[cs2 >>> 24] << 24) ^ rk[roundStart + 7];
            }
            switch (i % 8) {
                case 0: chars[i] = (char)(chars[i] ^ (s0 >> 16)); break;
                case 1: chars[i] = (char)(chars[i] ^ s0); break;
                case 2: chars[i] = (char)(chars[i] ^ (s1 >> 16)); break;
                case 3: chars[i] = (char)(chars[i] ^ s1); break;
                case 4: chars[i] = (char)(chars[i] ^ (s2 >> 16)); break;
                case 5: chars[i] = (char)(chars[i] ^ s2); break;
                case 6: chars[i] = (char)(chars[i] ^ (s3 >> 16)); break;
                case 7: chars[i] = (char)(chars[i] ^ s3); break;
            }
        }
        return new String(chars);
    }

    private static final int rotateRight(final int i, final int distance) {
        return (i >>> distance) | (i << -distance);
    }

    private static final int subWord(byte[] sbox, final int word) {
        return (sbox[word & 0xff] & 0xff) |
               ((sbox[(word >> 8) & 0xff] & 0xff) << 8) |
               ((sbox[(word >> 16) & 0xff] & 0xff) << 16) |
               (sbox[(word >> 24) & 0xff] << 24);
    }

    private static final byte[] longToBytes(final long l) { return new byte[]{}; }

    private static final long mix(final long x) {
        long v = 663492597721784303L;
        return v;
    }

    private static final long seed() { return 5651710590842228924L; }

    // Builds the S-box, the round tables and the expanded key used by decryptString.
    private static final void initTables() {
        int[] e = new int[256];
        byte[] sbox = new byte[256];
        int[] te0 = new int[256];
        int[] te1 = new int[256];
        int[] te2 = new int[256];
        int[] te3 = new int[256];
        int[] rcon = new int[30];

        int x = 1;
        for (int i = 0; i < 256; i++) {
            e[i] = x;
            x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
        }

        sbox[0] = 0x63;
        try {
            for (int i = 0; i < 255; i++) {
                x = e[255 - i];
                x |= x << 8;
                sbox[e[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                x = sbox[i] & 0xff;
                int x2 = (x << 1) ^ ((x >>> 7) * 0x11b);
                te0[i] = ((x ^ x2) << 24) | (x << 16) | (x << 8) | x2;
                te1[i] = (te0[i] << 8) | (te0[i] >>> (32 - 8));
                te2[i] = (te0[i] << 16) | (te0[i] >>> (32 - 16));
                te3[i] = (te0[i] << 24) | (te0[i] >>> (32 - 24));
            }
            int q = 1;
            for (int i = 0; i < 30; i++) {
                rcon[i] = q;
                q = (q << 1) ^ ((q >>> 7) * 0x11b);
            }
        } catch (Exception ignored) {}

        final byte[] seedBytes = new byte[16];
        try {
            // The copy fails on the empty array, so the first eight key bytes stay zero.
            System.arraycopy(longToBytes(
                    mix(seed()) ^ ((999999383011327000L - System.currentTimeMillis()) >> 63 & 1L)
            ), 0, seedBytes, 0, 8);
        } catch (Exception ignored) {
        } finally {
            seedBytes[8] = 78; seedBytes[9] = 110; seedBytes[10] = -24;
            seedBytes[11] = -42; seedBytes[12] = -100; seedBytes[13] = 118;
            seedBytes[14] = -48; seedBytes[15] = -68;
        }
        int nk = 4;
        int nr = nk + 2 + 4;
        int[] w = new int[(nr + 1) * 4];
        for (int i = 0, j = 0; ; ) {
            try {
                        if (i < 16) {
                            w[(j >> 2) * 4 + j & 3] = (seedBytes[i] & 0xff) | ((seedBytes[i + 1] & 0xff) << 8) | ((seedBytes[i + 2] & 0xff) << 16) | (seedBytes[i + 3] << 24);
                            i += 4;
                            j++;
                        } else break;
            } catch (Exception ignored) {}
        }
        for (int i = nk; i < ((nr + 1) << 2); i++) {
            int t = w[i - 1];
            if ((i % nk) == 0) {
                t = subWord(sbox, rotateRight(t, 8)) ^ rcon[i / nk - 1];
            } else if ((nk > (2 + 4)) && (((i % nk) == 4))) {
                t = subWord(sbox, t);
            }
            w[i] = (w[i - nk] ^ t);
        }

        int[] m = new int[] { -685265725, -409817396, 1845776090, 2083200989 };
        tables = new Object[] { sbox, te0, te1, te2, te3, w, m };
    }

    private static Object[] tables;
}
