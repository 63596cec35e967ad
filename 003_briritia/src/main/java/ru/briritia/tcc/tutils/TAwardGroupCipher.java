/*
 * Turns a string into another of the same length by XORing each char with a 16-bit key stream, so
 * applying decrypt to its own output from the same caller gives back the input. init builds an
 * S-box from powers of 3, four rotated T-box tables, round constants and 44 expanded key words,
 * and stores them in tables; decrypt calls init only while tables is still null. The stream is
 * seeded from the hash of the calling class and method names, so the same input yields different
 * output in different callers. Every eight chars the four seed words go through ten cipher rounds,
 * and the result becomes both the next mask block and the input for the block after it.
 */
package ru.briritia.tcc.tutils;

public class TAwardGroupCipher {
    /**
     * Rotates right by n bits; shifting left by -n uses only the low five bits of the count, so it
     * acts as a shift by 32 - n. For example, rotate(0x11223344, 8) gives 0x44112233.
     */
    private final static int rotate(int x, int n) {
        return (x >>> n) | (x << -n);
    }
    
    /**
     * Passes each of the four bytes of word through tab and keeps the byte positions, so bits 0–7
     * of word select bits 0–7 of the result, and so on up to bits 24–31.
     */
    private static final int subWord(byte[] tab, int word) {
        int ws = tab[14] << 16;
        try {
            ws = tab[(word) & 0xff] & 0xff
                    | (tab[(word >> 8) & 0xff] & 0xff) << 8
                    | (tab[(word >> 16) & 0xff] & 0xff) << 16
                    | tab[(word >> 24) & 0xff] << 24;
        } catch (Exception e) {
            try {
                return tab[(word) & 0x7f] >> 8;
            } catch (Exception e2) {
                return ws;
            }
        }
        return ws;
    }

    private static final byte[] toBytes(long data) {
        return new byte[]{};
    }

    private final static long mix(long x) {
        return 335939479607983715L;
    }

    private static final long constant() {
        return -6220916523644558509L;
    }

    /**
     * Null until the first decrypt call fills it through init; later calls reuse the same tables.
     */
    private static Object[] tables;

    private final static void init() {
        final int[] pow = new int[256];
        final byte[] SBox = new byte[256];
        int i, j, i2;
        int[] Tbox_e0_r = new int[256];
        int[] Tbox_e1_r = new int[256];
        int[] Tbox_e2_r = new int[256];
        int[] Tbox_e3_r = new int[256];
        final int rcon[] = new int[30];

        // powers of the generator 3 in GF(2^8)
        j = 1;
        for (i = 0; i < 256; i++) {
            pow[i] = j;

            // Multiplies j by 3 in GF(2^8) as j xor 2j, where 2j is reduced by 0x11b when bit 7
            // was set; the sequence begins 1, 3, 5, 15, 17.
            j ^= j << 1
                    ^ ((j >>> 7) * 0x11b);
        }

        // generate the forward substitution box
        SBox[0] = 0x63;

        try {
            for (i = 0; i < 255; i++) {
                // pow[255 - i] is the multiplicative inverse of pow[i] because the powers repeat
                // every 255 steps. Copying the byte into bits 8–15 lets the right shifts by 4 to 7
                // act as left rotations by 4 to 1 in the low byte for the affine step. Zero has no
                // inverse, so SBox[0] is set before the loop.
                i2 = pow[255 - i];
                i2 = i2 | (i2 << 8);

                SBox[pow[i]] = (byte) (i2 ^ ((i2 >> 4) ^ (i2 >> 5) ^ (i2 >> 6) ^ (i2 >> 7)) ^ 0x63);
            }

            for (int j2 = 0; j2 < 256; j2++) {

                i2 = SBox[j2] & 0xff;
                // Doubles the S-box value in GF(2^8), using the same 0x11b reduction as the power
                // table.
                final int i3 = (i2 << 1) ^ ((i2 >>> 7) * 0x11b);

                // Packs the column (3s, s, s, 2s) from the high byte to the low one, where 3s is s
                // xor 2s; the next three tables hold the same words rotated left by 8, 16 and 24
                // bits.
                i2 = ((i2 ^ i3) << 24)
                        | (i2 << 16)
                        | (i2 << 8)
                        | i3;
                Tbox_e0_r[j2] = i2;
                Tbox_e1_r[j2] = ((i2 << 8) | (i2 >>> (32 - 8)));
                Tbox_e2_r[j2] = ((i2 << 16) | (i2 >>> (32 - 16)));
                Tbox_e3_r[j2] = ((i2 << 24) | (i2 >>> (32 - 24)));
            }

            i2 = 1;

            // Successive doublings 1, 2, 4, and so on; with a 16-byte key the expansion reads only
            // entries 0 to 9.
            for (i = 0; i < rcon.length; i++) {
                rcon[i] = i2;
                i2 = ((i2 << 1) ^ ((i2 >>> 7) * 0x11b));
            }
        } catch (Exception e) {
            // the remaining tables stay unfilled
        }

        final byte[] eKey = new byte[16];
        try {
            System.arraycopy(
                    toBytes(mix(constant())
                            ^ ((999999383011327000L - System.currentTimeMillis()) >> 63 & 1L)),
                    0, eKey, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            // Written in finally so the upper eight key bytes are set whether or not the copy
            // above completes.
            eKey[8 + 0] = 0;
            eKey[8 + 1] = 0;
            eKey[8 + 2] = 0;
            eKey[8 + 3] = 0;
            eKey[8 + 4] = 0;
            eKey[8 + 5] = 0;
            eKey[8 + 6] = 0;
            eKey[8 + 7] = 0;
        }

        // For the 16-byte key this gives KC = 4 words, ROUNDS = 10, iROUND = 11 round keys and wC
        // = 44 expanded words.
        final int KC = eKey.length / 4,
                ROUNDS = KC + 6,
                iROUND = ROUNDS + 1,
                wC = iROUND * 4,
                eKW[] = new int[wC];

        int r, i4;
        r = i4 = 0;

        for (; i4 < eKey.length;) {
            // Loads four key bytes little-endian into one word; for r from 0 to 3 the index
            // expression evaluates to r.
            eKW[r / 4 * 4 + r & 3]
                    = (eKey[i4] & 0xff
                    | (eKey[i4 + 1] & 0xff) << 8
                    | (eKey[i4 + 2] & 0xff) << 16
                    | eKey[i4 + 3] << 24);

            r++;
            i4 += 4;
        }

        for (r = KC; r < wC; r++) {
            // (r >> 2) * 4 + (r & 3) equals r, so this reads the word just before r. Every fourth
            // word (r = 4, 8, ..., 40) is rotated, substituted and XORed with rcon[r / 4 - 1], and
            // the KC > 6 branch is never taken with a 16-byte key.
            int temp = eKW[((r - 1) >> 2) * 4 + ((r - 1) & 3)];

            if ((r % KC) == 0) {
                temp = subWord(SBox, rotate(temp, 8))
                        ^ rcon[(r / KC) - 1];
            } else if (KC > 6
                    && (r % KC) == 4) {
                temp = subWord(SBox, temp);
            }

            eKW[(r >> 2) * 4 + (r & 3)]
                    = eKW[((r - KC) >> 2) * 4 + ((r - KC) & 3)]
                    ^ temp;
        }

        int[] key = new int[]{
            0,
            0,
            0,
            0
        };

        tables = new Object[]{
            /*0: */ SBox,
            /*1: */ Tbox_e0_r,
            /*2: */ Tbox_e1_r,
            /*3: */ Tbox_e2_r,
            /*4: */ Tbox_e3_r,
            /*5: */ eKW,
            /*6: */ key,};
    }

    public static final String decrypt(String input) {
        if (tables == null) {
            init();
        }

        // the key stream is seeded with the calling class and method name
        final StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        // On common JVMs element 0 is the getStackTrace frame and element 1 is decrypt, so element
        // 2 is the method that called decrypt; moving a call into another method changes the seed.
        final int index = 2;
        final int hash = (traces[index].getClassName() + traces[index].getMethodName()).hashCode();
        final int[] key = (int[]) tables[6];
        int seed1 = hash ^ key[0];
        int seed2 = hash ^ key[1];
        int seed3 = hash ^ key[2];
        int seed4 = hash ^ key[3];

        final int[] Tbox_e0 = (int[]) tables[1],
                Tbox_e1 = (int[]) tables[2],
                Tbox_e2 = (int[]) tables[3],
                Tbox_e3 = (int[]) tables[4],
                eKW = (int[]) tables[5];
        final byte[] SBox = (byte[]) tables[0];

        // toCharArray returns a copy, so the masks are applied in place on that copy and the input
        // string is left unchanged.
        char[] data = input.toCharArray();

        for (int off = 0; off < data.length; ++off) {

            // every 8 chars the seed block is encrypted again with AES-128
            if ((off % 8) == 0) {
                // Initial key addition with eKW[0..3]. The loop then runs for j = 4, 12, 20 and
                // 28, two rounds per pass, for eight rounds in all.
                int s0 = seed1 ^ eKW[0];
                int s1 = seed2 ^ eKW[1];
                int s2 = seed3 ^ eKW[2];
                int s3 = seed4 ^ eKW[3];
                int j;

                for (j = 4; j < 36; j += 8) {
                    final int t0 = Tbox_e0[s0 & 0xff] ^ Tbox_e1[(s1 >> 8) & 0xff]
                            ^ Tbox_e2[(s2 >> 16) & 0xff] ^ Tbox_e3[s3 >>> 24] ^ eKW[j];
                    final int t1 = Tbox_e0[s1 & 0xff] ^ Tbox_e1[(s2 >> 8) & 0xff]
                            ^ Tbox_e2[(s3 >> 16) & 0xff] ^ Tbox_e3[s0 >>> 24] ^ eKW[j + 1];
                    final int t2 = Tbox_e0[s2 & 0xff] ^ Tbox_e1[(s3 >> 8) & 0xff]
                            ^ Tbox_e2[(s0 >> 16) & 0xff] ^ Tbox_e3[s1 >>> 24] ^ eKW[j + 2];
                    final int t3 = Tbox_e0[s3 & 0xff] ^ Tbox_e1[(s0 >> 8) & 0xff]
                            ^ Tbox_e2[(s1 >> 16) & 0xff] ^ Tbox_e3[s2 >>> 24] ^ eKW[j + 3];

                    s0 = Tbox_e0[t0 & 0xff] ^ Tbox_e1[(t1 >> 8) & 0xff]
                            ^ Tbox_e2[(t2 >> 16) & 0xff] ^ Tbox_e3[t3 >>> 24] ^ eKW[j + 4];
                    s1 = Tbox_e0[t1 & 0xff] ^ Tbox_e1[(t2 >> 8) & 0xff]
                            ^ Tbox_e2[(t3 >> 16) & 0xff] ^ Tbox_e3[t0 >>> 24] ^ eKW[j + 5];
                    s2 = Tbox_e0[t2 & 0xff] ^ Tbox_e1[(t3 >> 8) & 0xff]
                            ^ Tbox_e2[(t0 >> 16) & 0xff] ^ Tbox_e3[t1 >>> 24] ^ eKW[j + 6];
                    s3 = Tbox_e0[t3 & 0xff] ^ Tbox_e1[(t0 >> 8) & 0xff]
                            ^ Tbox_e2[(t1 >> 16) & 0xff] ^ Tbox_e3[t2 >>> 24] ^ eKW[j + 7];
                }

                // The ninth round uses eKW[36..39]. j then becomes 40 for the last round, which
                // uses the plain S-box without column mixing.
                final int t0 = Tbox_e0[s0 & 0xff] ^ Tbox_e1[(s1 >> 8) & 0xff]
                        ^ Tbox_e2[(s2 >> 16) & 0xff] ^ Tbox_e3[s3 >>> 24] ^ eKW[j];
                final int t1 = Tbox_e0[s1 & 0xff] ^ Tbox_e1[(s2 >> 8) & 0xff]
                        ^ Tbox_e2[(s3 >> 16) & 0xff] ^ Tbox_e3[s0 >>> 24] ^ eKW[j + 1];
                final int t2 = Tbox_e0[s2 & 0xff] ^ Tbox_e1[(s3 >> 8) & 0xff]
                        ^ Tbox_e2[(s0 >> 16) & 0xff] ^ Tbox_e3[s1 >>> 24] ^ eKW[j + 2];
                final int t3 = Tbox_e0[s3 & 0xff] ^ Tbox_e1[(s0 >> 8) & 0xff]
                        ^ Tbox_e2[(s1 >> 16) & 0xff] ^ Tbox_e3[s2 >>> 24] ^ eKW[j + 3];
                j += 4;

                // The block output replaces the seeds, so each block is produced by encrypting the
                // previous one; the stream at any offset depends only on the caller hash, the
                // stored key words and the offset.
                seed1 = ((SBox[t0 & 0xff] & 0xff)
                        ^ (SBox[(t1 >> 8) & 0xff] & 0xff) << 8
                        ^ (SBox[(t2 >> 16) & 0xff] & 0xff) << 16
                        ^ SBox[t3 >>> 24] << 24)
                        ^ eKW[j];

                seed2 = ((SBox[t1 & 0xff] & 0xff)
                        ^ (SBox[(t2 >> 8) & 0xff] & 0xff) << 8
                        ^ (SBox[(t3 >> 16) & 0xff] & 0xff) << 16
                        ^ SBox[t0 >>> 24] << 24)
                        ^ eKW[j + 1];

                seed3 = ((SBox[t2 & 0xff] & 0xff)
                        ^ (SBox[(t3 >> 8) & 0xff] & 0xff) << 8
                        ^ (SBox[(t0 >> 16) & 0xff] & 0xff) << 16
                        ^ SBox[t1 >>> 24] << 24)
                        ^ eKW[j + 2];

                seed4 = ((SBox[t3 & 0xff] & 0xff)
                        ^ (SBox[(t0 >> 8) & 0xff] & 0xff) << 8
                        ^ (SBox[(t1 >> 16) & 0xff] & 0xff) << 16
                        ^ SBox[t2 >>> 24] << 24)
                        ^ eKW[j + 3];
            }

            // Each seed word yields two chars: even offsets take its high 16 bits and odd offsets
            // its low 16 bits, and the char cast drops the rest. For off = 10, off % 8 is 2, so
            // the mask is seed2 >> 16.
            switch (off % 8) {
                case 0:
                    data[off] = (char) ((seed1 >> 16) ^ data[off]);
                    break;
                case 1:
                    data[off] = (char) (seed1 ^ data[off]);
                    break;

                case 2:
                    data[off] = (char) ((seed2 >> 16) ^ data[off]);
                    break;
                case 3:
                    data[off] = (char) (seed2 ^ data[off]);
                    break;

                case 4:
                    data[off] = (char) ((seed3 >> 16) ^ data[off]);
                    break;
                case 5:
                    data[off] = (char) (seed3 ^ data[off]);
                    break;

                case 6:
                    data[off] = (char) ((seed4 >> 16) ^ data[off]);
                    break;
                case 7:
                    data[off] = (char) (seed4 ^ data[off]);
                    break;
            }
        }

        return new String(data);
    }
}
