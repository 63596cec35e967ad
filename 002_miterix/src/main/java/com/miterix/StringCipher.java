/*
 * Builds AES-128 lookup tables and a key schedule once into the static keys array. decrypt then
 * XORs each char of the input with 16 bits of a keystream. The keystream starts from a hash of the
 * caller's class and method name, and each group of eight chars uses a fresh 128-bit block made by
 * encrypting the previous block again with the ten-round table cipher, so decrypting and
 * encrypting are the same operation. decrypt calls initKeys first whenever keys is still null.
 */
package com.miterix;

// Decrypts string constants; the keystream depends on the calling class and method
public class StringCipher {

    /**
     * Java masks int shift counts to five bits, so word << -offset shifts left by 32 - offset.
     * With offset 8 the low byte moves to the top, a byte rotation of the packed word.
     */
    private static final int rotateRight(final int word, final int offset) {
        return word >>> offset | word << -offset;
    }

    /**
     * Passes each of the four bytes through box. The top byte needs no & 255 because shifting by
     * 24 drops the sign bits added when the byte widens to int.
     */
    private static final int subWord(final byte[] box, final int word) {
        int cipherWord = 0;
        try {
            cipherWord = ((box[(word >> 16) & 255] & 255) << 16) | ((box[(word >> 24) & 255]) << 24)
                    | (box[word & 255] & 255) | ((box[(word >> 8) & 255] & 255) << 8);
        } catch (final Exception e) {
            cipherWord = box[word & 127] >> 8;
        }
        return cipherWord;
    }

    private static final byte[] toBytes(final long longValue) {

        return new byte[] {

        };

    }

    private static final long mixLong(final long longValue) {
        return -5633411916679509476L;
    }

    private static final long constantLong() {
        return -2153738883834388935L;
    }

    /**
     * Filled by initKeys with seven entries: box, the four round tables, the expanded key
     * schedule, and a four-word array XORed into the starting block.
     */
    private static Object[] keys;

    private static final void initKeys() {
        long seconds = 999999383011327000L;
        // Holds powers of 3 in GF(2^8), so exp[i] runs through all 255 nonzero field elements, and
        // exp[255 - x] is the inverse of exp[x].
        final int[] exp = new int[256];
        {
            final int[] words = new int[256], unq3 = new int[256], unq2 = new int[256], unq1 = new int[256];
            final byte[] box = new byte[256];
            int x = 0x1;
            for (int i = 0; i < 256; i++) {
                exp[i] = x;
                // Multiplies x by 3: x ^ (x << 1) adds x and 2x, and XORing with 0x11B when bit 8
                // is set keeps the value in the field. Example sequence: 1, 3, 5, 15, 17.
                x = x ^ x << 1 ^ (x >>> 7) * 0x11B;
            }

            // Zero has no inverse, so its entry is set directly; the loop fills the other 255
            // entries with the inverse followed by the affine step.
            box[0] = 0x63;
            for (x = 0; x < 255; ++x) {
                int symbol = exp[255 - x];
                box[exp[x]] =
                        (byte) (((symbol = symbol | symbol << 8) ^ ((symbol >> 4) ^ (symbol >> 5) ^ (symbol >> 6) ^ (symbol >> 7))) ^ 0x63);
            }

            // Each table word packs 2s, s, s, 3s from low byte to high, for s = box[i]. unq1 to
            // unq3 are that word rotated left by 8, 16 and 24 bits, so one round can combine four
            // lookups without separate rotations.
            for (int i = 0; i < 256; i++) {
                final int boxByte = box[i] & 255;
                final int boxByte2 = boxByte << 1 ^ (boxByte >>> 7) * 0x11B;
                final int boxByte4 = ((boxByte ^ boxByte2) << 24)
                        ^ (boxByte << 16) ^ (boxByte << 8) ^ (boxByte2);
                words[i] = boxByte4;
                unq1[i] = (boxByte4 << 8) | (boxByte4 >>> -8);
                unq2[i] = (boxByte4 << 16) | (boxByte4 >>> -16);
                unq3[i] = (boxByte4 << 24) | (boxByte4 >>> -24);
            }

            final byte[] rounds = new byte[16];
            final int[] rcon = new int[30];
            x = 1;
            // Builds the round constants by repeated doubling in the field: 1, 2, 4, ..., 0x80,
            // after which 0x100 ^ 0x11B gives 0x1B.
            for (int i = 0; i < 30; i++) {
                rcon[i] = x;
                x = (x << 1) ^ ((x >>> 7) * 0x11B);
            }
            try {
                System.arraycopy(toBytes(mixLong(constantLong()) ^ seconds - System.currentTimeMillis() >> 63 & 1),
                        0, rounds, 0, 8);
            } catch (final Exception e) {

            } finally {
                // Bytes 8 to 15 are written in finally, so they are set whether or not the copy
                // above completed.
                rounds[8] = (byte) 0;
                rounds[9] = (byte) 0;
                rounds[10] = (byte) 0;
                rounds[11] = (byte) 0;
                rounds[12] = (byte) 0;
                rounds[13] = (byte) 0;
                rounds[14] = (byte) 0;
                rounds[15] = (byte) 0;
            }
            int bound = 0;
            try {
                // Ten rounds give (10 + 1) * 4 = 44 schedule words.
                bound = 4 + 6;
            } catch (final Exception e) {

            } finally {
                final int[] words2 = new int[(bound + 1) * 4];
                try {
                    // Packs the 16 key bytes little-endian into words2[0..3]; the index expression
                    // reduces to j for j from 0 to 3.
                    for (int i = 0, j = 0; i < 16; j++, i += 4) {
                        words2[((j >> 2) * 4) + j & 3] =
                                ((rounds[i] & 255) | ((rounds[i + 1] & 255) << 8) | ((rounds[i + 2] & 255) << 16)
                                        | rounds[i + 3] << 24);
                    }

                    // Each new word is the word four back XORed with the previous word. Every
                    // fourth word is first rotated, substituted through box and XORed with the
                    // next round constant; for example, i = 8 uses rcon[1].
                    for (int i = 4, j = (bound + 1) << 2; i < j; i++) {
                        x = words2[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
                        if ((i % 4) == 0) {
                            x = subWord(box, rotateRight(x, 8)) ^ rcon[i / 4 - 1];
                        } else if (4 > 6 && (i % 4) == 4) {
                            x = subWord(box, x);
                        }

                        words2[((i >> 2) * 4) + (i & 3)] =
                                words2[(((i - 4) >> 2) * 4) + ((i - 4) & 3)] ^ x;
                    }
                } catch (final Exception e) {

                } finally {
                    // Assigned in finally, so keys is non-null after initKeys even if schedule
                    // building stopped early.
                    keys = new Object[] {
                            box,
                            words,
                            unq1,
                            unq2,
                            unq3,
                            words2,
                            new int[] {
                                    0,
                                    0,
                                    0,
                                    0
                            }
                    };
                }
            }
        }
    }

    /**
     * Returns a new String the same length as value; a null value throws NullPointerException at
     * toCharArray.
     */
    static final String decrypt(final String value) {

        // The running 128-bit block. It persists across iterations, so each group of eight chars
        // uses the encryption of the previous group's block.
        int c0 = 0;
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        {
            if (keys == null) {
                initKeys();
            }
            // Element 2 is taken as decrypt's caller, so moving a call into another method or
            // class changes the hash and therefore every decrypted char.
            final StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            final int hash = (stack[2].getClassName() + stack[2].getMethodName()).hashCode();
            {
                final int[] roundKeys = (int[]) (((Object[]) keys)[6]);
                c0 = hash ^ roundKeys[0];
                c1 = hash ^ roundKeys[1];
                c2 = hash ^ roundKeys[2];
                c3 = hash ^ roundKeys[3];
            }

            final char[] result = value.toCharArray();
            try {
                final int[] roundKeys = (int[]) (((Object[]) keys)[5]),
                        table0 = (int[]) (((Object[]) keys)[1]),
                        table1 = (int[]) (((Object[]) keys)[2]),
                        table2 = (int[]) (((Object[]) keys)[3]),
                        table3 = (int[]) (((Object[]) keys)[4]);
                final byte[] box = (byte[]) (((Object[]) keys)[0]);

                // Example: a 10-char value encrypts the block at i = 0 for chars 0 to 7, and again
                // at i = 8 for chars 8 and 9.
                for (int i = 0, len = result.length; i < len; i++) {
                    try {
                        if (i % 8 == 0) {

                            int t0 = 0, t1 = 1, t2 = 2, t3 = 3;

                            // Initial key addition with schedule words 0 to 3.
                            c0 = c0 ^ roundKeys[0];
                            c1 = c1 ^ roundKeys[1];
                            c2 = c2 ^ roundKeys[2];
                            c3 = c3 ^ roundKeys[3];
                            int rk;
                            // two rounds per step, the last two rounds follow the loop
                            for (rk = 4; rk < 36; rk += 8) {
                                // Each output word takes byte 0 of its own column, byte 1 of the
                                // next, byte 2 of the one after that and byte 3 of the previous
                                // one. The four table lookups therefore perform substitution, row
                                // shift and column mixing together.
                                t0 = table0[c0 & 255] ^ table1[(c1 >> 8) & 255]
                                        ^ table2[(c2 >> 16) & 255]
                                        ^ table3[c3 >>> 24] ^ roundKeys[rk];
                                t1 = table0[c1 & 255] ^ table1[(c2 >> 8) & 255]
                                        ^ table2[(c3 >> 16) & 255] ^ table3[c0 >>> 24] ^ roundKeys[rk + 1];
                                t2 = table0[c2 & 255] ^ table1[(c3 >> 8) & 255]
                                        ^ table2[(c0 >> 16) & 255] ^ table3[c1 >>> 24] ^ roundKeys[rk + 2];
                                t3 = table0[c3 & 255] ^ table1[(c0 >> 8) & 255]
                                        ^ table2[(c1 >> 16) & 255] ^ table3[c2 >>> 24] ^ roundKeys[rk + 3];
                                c0 = table0[t0 & 255] ^ table1[(t1 >> 8) & 255] ^ table2[(t2 >> 16) & 255]
                                        ^ table3[t3 >>> 24] ^ roundKeys[rk + 4];
                                c1 = table0[t1 & 255] ^ table1[(t2 >> 8) & 255] ^ table2[(t3 >> 16) & 255]
                                        ^ table3[t0 >>> 24] ^ roundKeys[rk + 4 + 1];
                                c2 = table0[t2 & 255] ^ table1[(t3 >> 8) & 255] ^ table2[(t0 >> 16) & 255]
                                        ^ table3[t1 >>> 24] ^ roundKeys[rk + 4 + 2];
                                c3 = table0[t3 & 255] ^ table1[(t0 >> 8) & 255] ^ table2[(t1 >> 16) & 255]
                                        ^ table3[t2 >>> 24] ^ roundKeys[rk + 4 + 3];
                            }
                            // Ninth table round, using schedule words 36 to 39 because the loop
                            // leaves rk at 36.
                            t0 = table0[c0 & 255] ^ table1[(c1 >> 8) & 255] ^ table2[(c2 >> 16) & 255]
                                    ^ table3[c3 >>> 24] ^ roundKeys[rk];
                            t1 = table0[c1 & 255] ^ table1[(c2 >> 8) & 255] ^ table2[(c3 >> 16) & 255]
                                    ^ table3[c0 >>> 24] ^ roundKeys[rk + 1];
                            t2 = table0[c2 & 255] ^ table1[(c3 >> 8) & 255] ^ table2[(c0 >> 16) & 255]
                                    ^ table3[c1 >>> 24] ^ roundKeys[rk + 2];
                            t3 = table0[c3 & 255] ^ table1[(c0 >> 8) & 255] ^ table2[(c1 >> 16) & 255]
                                    ^ table3[c2 >>> 24] ^ roundKeys[rk + 3];
                            // The final round uses box alone, with no column mixing, and schedule
                            // words 40 to 43. The top byte needs no mask because shifting by 24
                            // discards its sign bits.
                            c0 =
                                    (int) ((box[t0 & 255] & 255) | ((box[(t1 >> 8) & 255] & 255) << 8)
                                            | ((box[(t2 >> 16) & 255] & 255)
                                                    << 16)
                                            | (box[t3 >>> 24] << 24))
                                            ^ roundKeys[rk + 4];
                            c1 =
                                    (int) ((box[t1 & 255] & 255) | ((box[(t2 >> 8) & 255] & 255) << 8) | ((box[(t3 >> 16) & 255] & 255) << 16)
                                            | (box[t0 >>> 24] << 24)) ^ roundKeys[rk + 4 + 1];
                            c2 =
                                    (int) ((box[t2 & 255] & 255) | ((box[(t3 >> 8) & 255] & 255) << 8) | ((box[(t0 >> 16) & 255] & 255) << 16)
                                            | (box[t1 >>> 24] << 24)) ^ roundKeys[rk + 4 + 2];
                            c3 =
                                    (int) ((box[t3 & 255] & 255) | ((box[(t0 >> 8) & 255] & 255) << 8) | ((box[(t1 >> 16) & 255] & 255) << 16)
                                            | (box[t2 >>> 24] << 24)) ^ roundKeys[rk + 4 + 3];
                        }
                    } catch (final Exception e) {

                    } finally {
                        // Each 32-bit word yields two chars: its high 16 bits for the even
                        // position and its low 16 bits for the odd one, since the char cast keeps
                        // only the low 16 bits. Example: i = 5 XORs the low half of c2.
                        switch (i % 8) {
                        case 0:
                            result[i] = (char) ((c0 >> 16) ^ result[i]);
                            continue;
                        case 1:
                            result[i] = (char) (c0 ^ result[i]);
                            continue;
                        case 2:
                            result[i] = (char) ((c1 >> 16) ^ result[i]);
                            continue;
                        case 3:
                            result[i] = (char) (c1 ^ result[i]);
                            continue;
                        case 4:
                            result[i] = (char) ((c2 >> 16) ^ result[i]);
                            continue;
                        case 5:
                            result[i] = (char) (c2 ^ result[i]);
                            continue;
                        case 6:
                            result[i] = (char) ((c3 >> 16) ^ result[i]);
                            continue;
                        case 7:
                            result[i] = (char) (c3 ^ result[i]);
                            continue;
                        }
                    }
                }
                // The char array was changed in place, so the returned String holds the processed
                // chars.
                return new String(result);
            } catch (final Exception e) {

            }

            // Reached only when the try above ends with an exception; result then holds whatever
            // chars had been processed.
            return new String(result);
        }
    }

}
