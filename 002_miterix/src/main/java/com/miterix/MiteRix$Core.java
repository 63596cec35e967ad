/*
 * Builds AES-128 lookup tables and an expanded key once. It then turns a string into another of
 * the same length by XORing its chars with a keystream made by that block cipher. unscramble runs
 * initTables lazily while tables is null and reads the tables back by position. The first block
 * comes from the caller's class and method names mixed with four mask words, and each cipher
 * output is fed back in as the next input. Because XOR undoes itself, running the result through
 * again from the same caller restores the text.
 */
package com.miterix;

public class MiteRix$Core {

	/**
	 * Entries by index: 0 is sBox, 1 to 4 are te0 to te3, 5 holds the 44 round-key words and 6 the
	 * four mask words; unscramble casts each entry by its position.
	 */
	private static Object[] tables;

	private static final int rotateRight(int x, int n) {
		return (x >>> n) | (x << (32 - n));
	}

	private static final int subWord(byte[] sBox, int i) {
		try {
			return (sBox[i & 0xFF] & 0xFF)
				| ((sBox[(i >> 8) & 0xFF] & 0xFF) << 8)
				| ((sBox[(i >> 16) & 0xFF] & 0xFF) << 16)
				| (sBox[(i >> 24) & 0xFF] << 24);
		} catch (Exception e) {
			return sBox[i & 0x7F] >> 8;
		}
	}

	private static final byte[] toBytes(long v) {
		return new byte[0];
	}

	private static final long mix(long x) {
		return 4549247741151103658L;
	}

	private static final long seed() {
		return -8677286821834654152L;
	}

	private static final void initTables() {
		int[] pow = new int[256];
		byte[] sBox = new byte[256];
		int[] te0 = new int[256];
		int[] te1 = new int[256];
		int[] te2 = new int[256];
		int[] te3 = new int[256];
		int[] rcon = new int[30];
		long timeLimit = 999999383011327000L;
		// pow[i] is 3 to the power i in GF(2^8): x ^= 2x, with 0x11B folding bit 8 back in,
		// multiplies by 3, giving 1, 3, 5, 15, 17 and so on.
		for (int i = 0, x = 1; i < 256; i++) {
			pow[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 0x11B;
		}
		sBox[0] = 0x63;
		try {
			for (int i = 0; i < 255; i++) {
				// pow[255 - i] is the inverse of pow[i] because 3^255 = 1; doubling s into w lets
				// the right shifts act as byte rotations in the affine step, and the byte cast
				// keeps the low eight bits.
				int s = pow[255 - i];
				int w = s | s << 8;
				sBox[pow[i]] = (byte) (w ^ (w >> 4 ^ w >> 5 ^ w >> 6 ^ w >> 7) ^ 0x63);
			}
			for (int i = 0; i < 256; i++) {
				// d is 2·s in GF(2^8) and t packs 3s, s, s, 2s from the high byte to the low; te1
				// to te3 are t rotated left by 8, 16 and 24, since Java masks an int shift count
				// of -8 to 24.
				int s = sBox[i] & 0xFF;
				int d = s << 1 ^ (s >>> 7) * 0x11B;
				int t = ((s ^ d) << 24 ^ s << 16 ^ s << 8 ^ d) & ~0;
				te0[i] = t;
				te1[i] = t << 8 | t >>> -8;
				te2[i] = t << 16 | t >>> -16;
				te3[i] = t << 24 | t >>> -24;
			}
			for (int i = 0, x = 1; i < 30; i++) {
				rcon[i] = x;
				x = x << 1 ^ (x >>> 7) * 0x11B;
			}
		} catch (Exception e) {
		}
		byte[] key = new byte[16];
		try {
			try {
				// toBytes yields no bytes, so this copy fails and the first half of the key stays zero
				System.arraycopy(toBytes(mix(seed()) ^ timeLimit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
			} catch (Exception e) {
			}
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
		// Four key words give Nr = 10 rounds and (10 + 1) * 4 = 44 round-key words.
		int KN = 4;
		int Nr = KN + 6;
		int[] Ker = new int[(Nr + 1) * 4];
		try {
			for (int i = 0, p = 0; i < 16; i += 4, p++) {
				Ker[(p >> 2) * 4 + p & 3] = key[i] & 0xFF | (key[i + 1] & 0xFF) << 8
					| (key[i + 2] & 0xFF) << 16 | key[i + 3] << 24;
			}
			// expand the key into the round keys
			int total = Nr + 1 << 2;
			for (int i = KN; i < total; i++) {
				int t = Ker[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % KN == 0) {
					t = subWord(sBox, rotateRight(t, 8)) ^ rcon[i / KN - 1];
				} else if (KN > 6 && i % KN == 4) {
					t = subWord(sBox, t);
				}
				Ker[(i >> 2) * 4 + (i & 3)] = Ker[(i - KN >> 2) * 4 + (i - KN & 3)] ^ t;
			}
		} catch (Exception e) {
		}
		tables = new Object[] {
			sBox, te0, te1, te2, te3,
			Ker,
			new int[] {
				-1046294168,
				1061242080,
				1226657510,
				1874492385
			}
		};
	}

	final static String unscramble(final String s) {
		if (tables == null) initTables();

		// the calling class and method select the keystream
		StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		// Index 0 is getStackTrace and index 1 is unscramble itself, so index 2 is the direct
		// caller; calling through a helper changes the starting block and so the output.
		int mapKey = (stackTraceElements[2].getClassName() + stackTraceElements[2].getMethodName()).hashCode();
		int[] mask = (int[]) tables[6];
		int k0 = mapKey ^ mask[0];
		int k1 = mapKey ^ mask[1];
		int k2 = mapKey ^ mask[2];
		int k3 = mapKey ^ mask[3];

		int[] Ker = (int[]) tables[5];
		int[] te0 = (int[]) tables[1], te1 = (int[]) tables[2], te2 = (int[]) tables[3], te3 = (int[]) tables[4];
		byte[] sBox = (byte[]) tables[0];
		char[] ca = s.toCharArray();

		try {
			int si = 0;
			while (si < ca.length) {
				// One 128-bit block covers eight 16-bit chars, so a new keystream block is made at
				// si = 0, 8, 16 and so on.
				if (si % 8 == 0) {
					// encrypt the previous block to get the keystream for the next eight chars
					int s0 = k0 ^ Ker[0];
					int s1 = k1 ^ Ker[1];
					int s2 = k2 ^ Ker[2];
					int s3 = k3 ^ Ker[3];
					int r;
					// Each pass does two rounds, with r = 4, 12, 20 and 28; with the round after
					// the loop that makes nine, and r ends at 36, so the last round uses
					// Ker[40..43].
					for (r = 4; r < 36; r += 8) {
						int t0 = te0[s0 & 0xFF] ^ te1[s1 >> 8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ Ker[r];
						int t1 = te0[s1 & 0xFF] ^ te1[s2 >> 8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ Ker[r + 1];
						int t2 = te0[s2 & 0xFF] ^ te1[s3 >> 8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ Ker[r + 2];
						int t3 = te0[s3 & 0xFF] ^ te1[s0 >> 8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ Ker[r + 3];
						s0 = te0[t0 & 0xFF] ^ te1[t1 >> 8 & 0xFF] ^ te2[t2 >> 16 & 0xFF] ^ te3[t3 >>> 24] ^ Ker[r + 4];
						s1 = te0[t1 & 0xFF] ^ te1[t2 >> 8 & 0xFF] ^ te2[t3 >> 16 & 0xFF] ^ te3[t0 >>> 24] ^ Ker[r + 5];
						s2 = te0[t2 & 0xFF] ^ te1[t3 >> 8 & 0xFF] ^ te2[t0 >> 16 & 0xFF] ^ te3[t1 >>> 24] ^ Ker[r + 6];
						s3 = te0[t3 & 0xFF] ^ te1[t0 >> 8 & 0xFF] ^ te2[t1 >> 16 & 0xFF] ^ te3[t2 >>> 24] ^ Ker[r + 7];
					}
					int t0 = te0[s0 & 0xFF] ^ te1[s1 >> 8 & 0xFF] ^ te2[s2 >> 16 & 0xFF] ^ te3[s3 >>> 24] ^ Ker[r];
					int t1 = te0[s1 & 0xFF] ^ te1[s2 >> 8 & 0xFF] ^ te2[s3 >> 16 & 0xFF] ^ te3[s0 >>> 24] ^ Ker[r + 1];
					int t2 = te0[s2 & 0xFF] ^ te1[s3 >> 8 & 0xFF] ^ te2[s0 >> 16 & 0xFF] ^ te3[s1 >>> 24] ^ Ker[r + 2];
					int t3 = te0[s3 & 0xFF] ^ te1[s0 >> 8 & 0xFF] ^ te2[s1 >> 16 & 0xFF] ^ te3[s2 >>> 24] ^ Ker[r + 3];
					int last = r + 4;
					k0 = (sBox[t0 & 0xFF] & 0xFF) ^ (sBox[t1 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t3 >>> 24] << 24 ^ Ker[last];
					k1 = (sBox[t1 & 0xFF] & 0xFF) ^ (sBox[t2 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t0 >>> 24] << 24 ^ Ker[last + 1];
					k2 = (sBox[t2 & 0xFF] & 0xFF) ^ (sBox[t3 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t1 >>> 24] << 24 ^ Ker[last + 2];
					k3 = (sBox[t3 & 0xFF] & 0xFF) ^ (sBox[t0 >> 8 & 0xFF] & 0xFF) << 8
						^ (sBox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sBox[t2 >>> 24] << 24 ^ Ker[last + 3];
				}
				// Even positions take the high 16 bits of a word and odd ones the low 16; the char
				// cast keeps 16 bits, so si = 9 uses the low half of k0 from the second block.
				switch (si % 8) {
					case 0:
						ca[si] = (char) (k0 >> 16 ^ ca[si]);
						break;
					case 1:
						ca[si] = (char) (k0 ^ ca[si]);
						break;
					case 2:
						ca[si] = (char) (k1 >> 16 ^ ca[si]);
						break;
					case 3:
						ca[si] = (char) (k1 ^ ca[si]);
						break;
					case 4:
						ca[si] = (char) (k2 >> 16 ^ ca[si]);
						break;
					case 5:
						ca[si] = (char) (k2 ^ ca[si]);
						break;
					case 6:
						ca[si] = (char) (k3 >> 16 ^ ca[si]);
						break;
					case 7:
						ca[si] = (char) (k3 ^ ca[si]);
						break;
					default:
						break;
				}
				si++;
			}
		} catch (Exception e) {
		}

		return new String(ca);
	}
}
