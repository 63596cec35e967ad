/*
 * Builds AES-128 tables once per class and XORs a string with a keystream made from them, keeping
 * its length. decrypt calls initTables on first use and seeds a 128-bit block from the hash of its
 * caller's class and method names. It then enciphers that block again for every 8 chars, each
 * output feeding the next encryption. Because the change is a plain XOR, running the result
 * through decrypt again from the same caller gives back the input.
 */
package ru.briritia.tcc.nms;

public class NMS_1_10$NMS_1_10 {
    /**
     * With words packed little-endian, a right rotation by 8 moves each byte down one place, the
     * RotWord step of key expansion.
     */
    private static final int rotateRight(int i, int size) {
        return i >>> size|i <<(32 - size);
    }
    /**
     * The top byte needs no 255 mask, because shifting a sign-extended byte left by 24 drops the
     * extra bits.
     */
    private static final int subWord(byte[] sbox,int a) { return sbox[a & 255] & 255 |(sbox[a >> 8 & 255] & 255) << 8 |(sbox[a >> 16 & 255] & 255) << 16 | sbox[a >> 24 & 255] << 24; }
    private static final byte[] emptyBytes(long l) { return new byte[]{}; }
    private static final long mixLong(long l) { return -2157226988561424445L; } // the argument is not used
    private static final long constantLong() { return -8376012350493755030L; }

    // S-box, four round tables, expanded key and initial block
    private static Object[] tables = null;

    private static final void initTables() {
        int i, k, n, Nk;
        int Nb = 4, Nr = 10;
        int[] Rcon  = new int[30];
        byte[] Sbox = new byte[256];
        int[] powers = new int[256];
        int[] S1  = new int[256];
        int[] S2  = new int[256];
        int[] S3  = new int[256];
        int[] S4  = new int[256];
        byte[] key = new byte[16];
        int[] W   = new int[Nb * (Nr + 1)];
        int[] K   = new int[] { 0x00000000, 0x00000000, 0x00000000, 0x00000000 };
        long v = 999999383011327_000L;
        // t ^= xtime(t) multiplies t by 3 in GF(2^8) modulo 0x11b, so powers runs 1, 3, 5, 15, ...
        // and indexes 0 to 254 reach every nonzero byte once.
        for(int a = 0, t = 1; a < 256; a++) {
            powers[a] = t;
            t ^= (t << 1) ^ ((t >>> 7) * 0x11b);
        }
        Sbox[0] = 0x63;
        for(k = 0; k < 255; k++) {
            // powers[255 - k] is the inverse of powers[k]; copying it into two bytes lets the
            // shifts by 4 to 7 act as byte rotations, and the byte cast keeps the low 8 bits of
            // the affine transform.
            int v0 = powers[255 - k]|(powers[255 - k] << 8);
            Sbox[powers[k]] = (byte)(v0 ^ (v0 >> 4) ^ (v0 >> 5) ^ (v0 >> 6) ^ (v0 >> 7) ^ 0x63);
        }
        for(k = 0; k < 256; k++) {
            int v0 = Sbox[k] & 0xff;
            int v1 = (v0 << 1) ^ ((v0 >>> 7) * 0x11b);
            // v1 is 2s, so the word holds 2s, s, s, 3s from low byte to high, one MixColumns
            // column of the S-box value.
            v0 = (((((v0 ^ v1) << 24)^(v0 << 16)) ^(v0 << 8) ^v1)) & 0xffffffff;
            S1[k] = v0;
            // Int shifts use only the low five bits of the count, so >>> -8 is >>> 24 and S2 is S1
            // rotated left 8; S3 and S4 rotate by 16 and 24.
            S2[k] = (v0 << 8)|(v0 >>> -8);
            S3[k] = (v0 << 16) | (v0 >>> -16);
            S4[k] = (v0 << 24) | (v0 >>> -24);
        }
        for(k = 0, n = 1; k < 30; k++) {
            Rcon[k] = n;
            n = (n << 1) ^ ((n >>> 7) * 0x11b);
        }
        try {
            // arraycopy throws IndexOutOfBoundsException when 8 bytes are asked from a shorter
            // source; the catch swallows it and key keeps its allocated values.
            System.arraycopy(emptyBytes(mixLong(constantLong()) ^ v - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, Nb << 1);
        } catch (Exception ignored) {
            // the source array is empty, so the first half of the key stays zero
        } finally {
            key[8] = 0x00;
            key[9] = 0x00;
            key[10] = 0x00;
            key[11] = 0x00;
            key[12] = 0x00;
            key[13] = 0x00;
            key[14] = 0x00;
            key[15] = 0x00;
        }
        Nk = key.length >> 2;
        for(k = 0,n = 0; n < 16;) {
            // (k >> 2) * 4 + (k & 3) is just k, so word k takes key bytes 4k to 4k+3
            // little-endian.
            W[(k >> 2) * 4 + (k & 3)] = key[n] & 0xff | (key[n + 1] & 0xff) << 8 |
                    (key[n + 2] & 0xff) << 16 | key[n + 3] << 24;
            k++;
            n += 4;
        }
        for(i = Nk, n = ((Nr + 1) *Nk); i < n; i++) {
            k = W[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if(i % Nk == 0) {
                // For i 4, 8, ..., 40 this reads Rcon[0] to Rcon[9]; i 8, for example, XORs in
                // Rcon[1], which is 2.
                k = subWord(Sbox, rotateRight(k, 8)) ^ Rcon[i / Nk - 1];
            } else if(Nk > 6 && i % Nk == 4) {
                k = subWord(Sbox,k);
            }
            W[(i >> 2) * 4 + (i & 3)] = W[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ k;
        }

        tables = new Object[] { Sbox,S1,S2,S3,S4,W,K };
    }

    static final String decrypt(String s) {
        if(null == tables) {
            initTables();
        }
        // the calling class and method take part in the key
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // On JVMs that put getStackTrace at index 0 and decrypt at 1, index 2 is the caller, so
        // the same input decoded from another method yields other chars.
        int hash = (stackTrace[2].getClassName() + stackTrace[2].getMethodName()).hashCode();
        int[] K = (int[])tables[6];
        int j0 = hash ^ K[0];
        int j1 = hash ^ K[1];
        int j2 = hash ^ K[2];
        int j3 = hash ^ K[3];

        int[] W = (int[])tables[5];
        int[] S1 = (int[])tables[1];
        int[] S2 = (int[])tables[2];
        int[] S3 = (int[])tables[3];
        int[] S4 = (int[])tables[4];
        byte[] Sbox = (byte[])tables[0];

        char[] chars = s.toCharArray();

        for(int i = 0, n = chars.length; i < n; i++) {
            if(i % 8 == 0) {
                // AddRoundKey with W[0..3]; each pass of the loop below then does two full rounds,
                // for k 4, 12, 20 and 28, eight in all.
                int t0 = j0 ^ W[0];
                int t1 = j1 ^ W[1];
                int t2 = j2 ^ W[2];
                int t3 = j3 ^ W[3];
                int k;
                for(k = 4; k < 36; k += 8) {
                    int u0 = S1[t0 & 255] ^ S2[(t1 >> 8) & 255] ^ S3[(t2 >> 16) & 255] ^ S4[t3 >>> 24] ^ W[k + 0];
                    int u1 = S1[t1 & 255] ^ S2[(t2 >> 8) & 255] ^ S3[(t3 >> 16) & 255] ^ S4[t0 >>> 24] ^ W[k + 1];
                    int u2 = S1[t2 & 255] ^ S2[(t3 >> 8) & 255] ^ S3[(t0 >> 16) & 255] ^ S4[t1 >>> 24] ^ W[k + 2];
                    int u3 = S1[t3 & 255] ^ S2[(t0 >> 8) & 255] ^ S3[(t1 >> 16) & 255] ^ S4[t2 >>> 24] ^ W[k + 3];
                    t0 = S1[u0 & 255] ^ S2[(u1 >> 8) & 255] ^ S3[(u2 >> 16) & 255] ^ S4[u3 >>> 24] ^ W[k + 4];
                    t1 = S1[u1 & 255] ^ S2[(u2 >> 8) & 255] ^ S3[(u3 >> 16) & 255] ^ S4[u0 >>> 24] ^ W[k + 5];
                    t2 = S1[u2 & 255] ^ S2[(u3 >> 8) & 255] ^ S3[(u0 >> 16) & 255] ^ S4[u1 >>> 24] ^ W[k + 6];
                    t3 = S1[u3 & 255] ^ S2[(u0 >> 8) & 255] ^ S3[(u1 >> 16) & 255] ^ S4[u2 >>> 24] ^ W[k + 7];
                }
                int u0 = S1[t0 & 255] ^ S2[(t1 >> 8) & 255] ^ S3[(t2 >> 16) & 255] ^ S4[t3 >>> 24] ^ W[k + 0];
                int u1 = S1[t1 & 255] ^ S2[(t2 >> 8) & 255] ^ S3[(t3 >> 16) & 255] ^ S4[t0 >>> 24] ^ W[k + 1];
                int u2 = S1[t2 & 255] ^ S2[(t3 >> 8) & 255] ^ S3[(t0 >> 16) & 255] ^ S4[t1 >>> 24] ^ W[k + 2];
                int u3 = S1[t3 & 255] ^ S2[(t0 >> 8) & 255] ^ S3[(t1 >> 16) & 255] ^ S4[t2 >>> 24] ^ W[k + 3];
                k += 4;
                // The ninth round above ends at W[39]; this tenth round uses the plain S-box with
                // no MixColumns, and its output replaces j0..j3 so the next block enciphers this
                // one.
                j0 = (Sbox[u0 & 255] & 255) ^ ((Sbox[(u1 >> 8) & 255] & 255) << 8) ^ ((Sbox[(u2 >> 16) & 255] & 255) << 16) ^ (Sbox[u3 >>> 24] << 24) ^ W[k + 0];
                j1 = (Sbox[u1 & 255] & 255) ^ ((Sbox[(u2 >> 8) & 255] & 255) << 8) ^ ((Sbox[(u3 >> 16) & 255] & 255) << 16) ^ (Sbox[u0 >>> 24] << 24) ^ W[k + 1];
                j2 = (Sbox[u2 & 255] & 255) ^ ((Sbox[(u3 >> 8) & 255] & 255) << 8) ^ ((Sbox[(u0 >> 16) & 255] & 255) << 16) ^ (Sbox[u1 >>> 24] << 24) ^ W[k + 2];
                j3 = (Sbox[u3 & 255] & 255) ^ ((Sbox[(u0 >> 8) & 255] & 255) << 8) ^ ((Sbox[(u1 >> 16) & 255] & 255) << 16) ^ (Sbox[u2 >>> 24] << 24) ^ W[k + 3];
            }
            // For i 9, i % 8 is 1, so chars[9] is XORed with the low 16 bits of j0 from the block
            // made at i 8; even positions take the high half.
            switch (i % 8) {
                case 0: chars[i] = (char) (chars[i] ^(j0 >> 16));break;
                case 1: chars[i] = (char) (chars[i] ^(j0));break;
                case 2: chars[i] = (char) (chars[i] ^(j1 >> 16));break;
                case 3: chars[i] = (char) (chars[i] ^(j1));break;
                case 4: chars[i] = (char) (chars[i] ^(j2 >> 16));break;
                case 5: chars[i] = (char) (chars[i] ^(j2));break;
                case 6: chars[i] = (char) (chars[i] ^(j3 >> 16));break;
                case 7: chars[i] = (char) (chars[i] ^(j3));break;
            }
        }

        return new String(chars);
    }
}
