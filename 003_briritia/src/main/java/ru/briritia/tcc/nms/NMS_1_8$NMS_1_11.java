/*
 * Turns an encoded string back into text by XORing its characters with a keystream from an
 * AES-128-style block function, whose input words come from the hash of the calling class and
 * method name. init builds the lookup tables and the 44-word key schedule on the first call and
 * stores them in tables, which decrypt reads by position. subWord and rotateRight serve only the
 * key expansion in init. XOR with the same keystream undoes itself, so one routine both encodes
 * and decodes, as long as the caller's class and method name stay the same.
 */
package ru.briritia.tcc.nms;

public class NMS_1_8$NMS_1_11 {

    // Decodes a string; the key is derived from the calling class and method
    static final String decrypt(String encrypted) {
        if (tables == null) init();
        // Index 0 is getStackTrace and index 1 is decrypt itself, so index 2 is the method that
        // called decrypt; moving a call into another method or class changes the key and garbles
        // the result.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
        String tmp = stackTraceElement.getClassName() + stackTraceElement.getMethodName();
        int key = tmp.hashCode();
        // The four input words are the same caller hash, each XORed with one seed word, so the
        // first block depends only on the caller.
        int[] seed = (int[]) tables[6];
        int k0 = key ^ seed[0];
        int k1 = key ^ seed[1];
        int k2 = key ^ seed[2];
        int k3 = key ^ seed[3];
        int[] keySchedule = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        char[] chars = encrypted.toCharArray();
        // An exception inside the loop is swallowed, and the characters decoded up to that point
        // are returned with the rest left unchanged.
        try
        {
        for (int index = 0, length = chars.length; index < length; index++) {
            // a new keystream block every 8 characters
            if (index % 8 == 0) {
                // Each block encrypts the previous block's output k0..k3, so the keystream chains
                // in output-feedback style; only the first block starts from the caller-derived
                // words.
                int s0 = k0 ^ keySchedule[0];
                int s1 = k1 ^ keySchedule[1];
                int s2 = k2 ^ keySchedule[2];
                int s3 = k3 ^ keySchedule[3];
                int i;
                // Each pass runs two rounds and advances i by 8 in total: i takes 4, 12, 20 and
                // 28, using schedule words 4 to 35 for eight rounds, and ends at 36.
                for (i = 4; i < 36; i += 4)
                {
                    // The four tables combine substitution and column mixing in one round, and the
                    // diagonal choice of bytes (low byte of s0, second of s1, third of s2, top of
                    // s3) performs the row shift.
                    int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff]
                            ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24] ^ keySchedule[i];
                    int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff]
                            ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24] ^ keySchedule[i + 1];
                    int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff]
                            ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24] ^ keySchedule[i + 2];
                    int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff]
                            ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24] ^ keySchedule[i + 3];
                    i += 4;
                    s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff]
                            ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24] ^ keySchedule[i];
                    s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff]
                            ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24] ^ keySchedule[i + 1];
                    s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff]
                            ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24] ^ keySchedule[i + 2];
                    s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff]
                            ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24] ^ keySchedule[i + 3];
                }
                // This ninth round uses words 36 to 39; the final round below uses words 40 to 43,
                // the end of the 44-word schedule.
                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24] ^ keySchedule[i];
                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24] ^ keySchedule[i + 1];
                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24] ^ keySchedule[i + 2];
                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24] ^ keySchedule[i + 3];
                i += 4;
                // The last round has no column mixing and uses the plain sbox; the top byte is
                // left signed because its sign bits shift out past bit 31.
                k0 = ((sbox[t0 & 0xFF] & 0xFF) ^ ((sbox[t1 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[t2 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[t3 >>> 24] << 24)) ^ keySchedule[i + 0];
                k1 = ((sbox[t1 & 0xFF] & 0xFF) ^ ((sbox[t2 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[t3 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[t0 >>> 24] << 24)) ^ keySchedule[i + 1];
                k2 = ((sbox[t2 & 0xFF] & 0xFF) ^ ((sbox[t3 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[t0 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[t1 >>> 24] << 24)) ^ keySchedule[i + 2];
                k3 = ((sbox[t3 & 0xFF] & 0xFF) ^ ((sbox[t0 >> 8 & 0xFF] & 0xFF) << 8) ^ ((sbox[t1 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[t2 >>> 24] << 24)) ^ keySchedule[i + 3];
            }
            // Each 32-bit word serves two characters, top half first: with k0 = 0x12345678, index
            // 0 is XORed with 0x1234 and index 1 with 0x5678, and the char cast drops any higher
            // bits.
            switch (index % 8)
            {
                case 0:
                    chars[index] = (char) ((chars[index] ^ (k0 >> 16)));
                    break;
                case 1:
                    chars[index] = (char) (chars[index] ^ k0);
                    break;
                case 2:
                    chars[index] = (char) (chars[index] ^ (k1 >> 16));
                    break;
                case 3:
                    chars[index] = (char) (chars[index] ^ k1);
                    break;
                case 4:
                    chars[index] = (char) (chars[index] ^ (k2 >> 16));
                    break;
                case 5:
                    chars[index] = (char) (chars[index] ^ k2);
                    break;
                case 6:
                    chars[index] = (char) (chars[index] ^ (k3 >> 16));
                    break;
                case 7:
                    chars[index] = (char) (chars[index] ^ k3);
                    break;
            }
        }
        } catch (Exception ignored) {
        }
        return new String(chars);
    }

    /**
     * init fills this in a fixed order: 0 sbox, 1 to 4 round tables, 5 key schedule, 6 seed words.
     */
    private static Object[] tables;

    private static final int rotateRight(int value, int distance) {
        int mixed = distance + value >> 24;
        int result;
        if (0 == 0) {
            // With distance 8 this moves the low byte to the top, which is the byte rotation the
            // key expansion needs for little-endian words.
            result = value >>> distance | value << -distance;
        } else {
            result = value + mixed;
        }
        return result;
    }

    private static final int subWord(byte[] sbox, int word) {
        int result = sbox[14] << 16;
        try {
            // Each of the four bytes goes through sbox and keeps its position; the signed top byte
            // is safe because its sign bits fall beyond bit 31.
            return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16 | sbox[word >> 24 & 0xff] << 24;
        } catch (Exception e) {
            try {
                return sbox[word & 0x7f] >> 8;
            } catch (Exception e1) {
                return result;
            }
        }
    }

    private static final byte[] toBytes(long value) {
        return new byte[] {};
    }

    private static final long mix(long value) {
        long result = 3846198409308189058L;
        long shifted = result + value >> 24;
        if (0 == 0) {
            long discarded = result + value + shifted >> 24;
        } else {
            result = value + shifted;
        }
        return result;
    }

    private static final long constant() {
        return 3052339289938380084L;
    }

    // Builds the AES tables and the key schedule used by decrypt
    private static final void init() {
        int[] exp = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long l = 999999383011327000L;
        int x = 1;
        for (int i = 0; i < 256; i++) {
            exp[i] = x;
            // exp[i] becomes 3 to the power i in GF(2^8): multiplying by 3 is x ^ 2x, and (x >>>
            // 7) * 283 reduces by the AES polynomial when the top bit overflows.
            x ^= x << 1 ^ (x >>> 7) * 283;
        }
        // Zero has no inverse, so its entry is set directly to the affine constant.
        sbox[0] = 0x63;
        try {
            for (int i = 0; i < 255; i++) {
                // exp[255 - i] is the inverse of exp[i], because 3^i times 3^(255-i) is 3^255,
                // which is 1; doubling the byte into n lets the right shifts act as rotations in
                // the affine step.
                int x2 = exp[255 - i];
                int n = x2 | (x2 << 8);
                sbox[exp[i]] = (byte) (n ^ (n >> 4 ^ n >> 5 ^ n >> 6 ^ n >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
                int x2 = sbox[i] & 0xFF;
                // x4 is 2s and x2 ^ x4 is 3s, so j packs the mixed column (3s, s, s, 2s) from the
                // high byte down; table1 to table3 are j rotated left by 8, 16 and 24 bits, since
                // j >>> -8 shifts by 24.
                int x4 = (x2 << 1) ^ (x2 >>> 7) * 283;
                int j = ((x2 ^ x4) << 24 ^ x2 << 16 ^ x2 << 8 ^ x4) & ~0;
                table0[i] = j;
                table1[i] = (j << 8) | (j >>> -8);
                table2[i] = (j << 16) | (j >>> -16);
                table3[i] = (j << 24) | (j >>> -24);
            }
            int x2 = 1;
            // Round constants are powers of 2 in the same field, and key expansion reads only the
            // first ten.
            for (int i = 0; i < 30; i++) {
                rcon[i] = x2;
                x2 = (x2 << 1) ^ (x2 >>> 7) * 283;
            }
        } catch (Exception e0) {}
        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mix(constant()) ^ l - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception ignored) {
        } finally {
            // This runs whether or not the copy into bytes 0 to 7 succeeds, so the upper half of
            // the key is always set.
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }
        // Four key words and ten rounds give (10 + 1) × 4 = 44 schedule words, which matches the
        // highest index decrypt reads.
        int nk = 4;
        int nr = nk + 6;
        int[] keySchedule = new int[(nr + 1) * 4];
        for (int i = 0, key_offset = 0; key_offset < key.length; i++, key_offset += 4) {
            // Key bytes are packed little-endian, with byte 0 lowest; (i >> 2) * 4 + (i & 3)
            // equals i.
            keySchedule[(i >> 2) * 4 + (i & 3)] = (key[key_offset] & 0xFF) | ((key[key_offset + 1] & 0xFF) << 8) | ((key[key_offset + 2] & 0xFF) << 16) | (key[key_offset + 3] << 24);
        }
        for (int i = nk, limit = ((nr + 1) << 2); i < limit; i++) {
            int x5 = keySchedule[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            // Every fourth word is rotated, substituted and XORed with a round constant, using
            // rcon[0] to rcon[9] for i = 4 to 40; the nk > 6 branch applies only to keys longer
            // than six words.
            if (i % nk == 0) {
                x5 = subWord(sbox, rotateRight(x5, 8)) ^ rcon[i / nk - 1];
            } else if ((nk > 6) && (i % nk == 4)) {
                x5 = subWord(sbox, x5);
            }
            // Each new word is the word four places back XORed with the transformed previous word.
            keySchedule[(i >> 2) * 4 + (i & 3)] = keySchedule[(i - nk >> 2) * 4 + (i - nk & 3)] ^ x5;
        }
        tables = new Object[] {sbox, table0, table1, table2, table3, keySchedule, new int[] {0, 0, 0, 0}};
    }
}
