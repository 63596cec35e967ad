/*
 * Builds a stream of 16-bit masks from a 128-bit AES block cipher and XORs it over a string's
 * characters, so the same call turns plain text into masked text and back again. initTables builds
 * the S-box, four round tables and the expanded key once, and stores them in tables together with
 * four fixed starting words. cipherString builds the tables on first use and seeds the block from
 * the hash of its caller's class and method names. It then encrypts the block again for every
 * eight characters. Because the seed comes from the call stack, a masked literal decodes correctly
 * only when it is decoded from the method it was made for.
 */
package ru.briritia;

public class AdditionalResourceData$Updater {

	/**
	 * Java uses only the low five bits of an int shift count, so i << -r equals i << (32 - r);
	 * with r = 8 the left shift is by 24.
	 */
	private static final int rotateRight(int i, int r) {
		return i >>> r | i << -r;
	}

	/**
	 * Replaces each of the four bytes of j with its S-box entry in its own position; the order the
	 * four terms are joined in does not change the result.
	 */
	private static final int subWord(byte[] sbox, int j) {
		return ((sbox[j >> 16 & 0xff] & 0xff) << 16) | ((sbox[j >> 24 & 0xff] & 0xff) << 24)
					| ((sbox[j & 0xff] & 0xff)) | ((sbox[j >> 8 & 0xff] & 0xff) << 8);
	}

	private static final byte[] emptyBytes(long i) {
		byte b1[] = new byte[0];
		return b1;
	}

	private static final long mixLong(long l) {
		return 7120730803296347315L;
	}

	private static final long constantLong() {
		return 5419361919098281625L;
	}

	// Builds the AES S-box, lookup tables and expanded key used to decode strings.
	private static final void initTables() {
		int i = 1, k = 0;
		final int q[] = new int[256];
		final byte sbox[] = new byte[256];
		final int tE0[] = new int[256];
		final int tE1[] = new int[256];
		final int tE2[] = new int[256];
		final int tE3[] = new int[256];
		final int rcon[] = new int[30];
		long l = 999999383011327000L;

		// Each step XORs i with i doubled in the byte field, which multiplies it by 3, so q lists
		// the nonzero byte values in order of their power.
		for (int x = 0; x < 256; x++) {
			q[x] = i;
			i ^= (i << 1) ^ ((i >>> 7) * 283);
		}

		// Zero never appears among the powers in q, so its entry is set here and not in the loop
		// below.
		sbox[0] = 99;

		try {
			for (int x = 0; x < 255; x++) {
				// q[255 - x] is the inverse of q[x] because their exponents add up to 255; copying
				// it into bits 8-15 makes each right shift act as a byte rotation, and the byte
				// cast keeps the low 8 bits.
				i = q[255 - x];
				k = i | (i << 8);
				k ^= (k >> 4) ^ (k >> 5)
						^ (k >> 6) ^ (k >> 7);
				sbox[q[x]] = (byte) (k ^ 99);
			}
		}
		catch (Exception e) {
		}

		try {
			for (int x = 0; x < 256; x++) {
				i = sbox[x] & 0xff;
				k = (i << 1) ^ ((i >>> 7) * 283);
				// From the lowest byte up, the word holds s times 2, s, s and s times 3; tE1 to
				// tE3 are the same word rotated by 8, 16 and 24 bits, so a round needs one lookup
				// per byte and no field arithmetic.
				k = ((i ^ k) << 24) ^ (i << 16) ^ (i << 8) ^ k;
				tE0[x] = k &= 0xffffffff;
				tE1[x] = (k << 8) | (k >>> 24);
				tE2[x] = (k << 16) | (k >>> 16);
				tE3[x] = (k << 24) | (k >>> 8);
			}
		}
		catch (Exception e) {
		}

		// With a four-word key only the first ten constants are read, because x / nn - 1 runs from
		// 0 to 9 for x = 4, 8, ... 40.
		k = 1;
		for (int x = 0; x < 30; x++) {
			rcon[x] = k;
			k = (k << 1) ^ ((k >>> 7) * 283);
		}

			final byte key[] = new byte[16];
			// The source array is empty, so this copy fails and the first eight key bytes stay zero.
			try {
			System.arraycopy(emptyBytes(mixLong(constantLong()) ^ l - System.currentTimeMillis() >> 63 & 0x1L), 0, key, 0,
					8);
			}
			catch (Exception e) {
			}
			finally {
			key[8] = 0x4b;
			key[9] = 0x35;
			key[10] = 0x70;
			key[11] = (byte) 0xf3;
			key[12] = (byte) 0xd1;
			key[13] = 0x21;
			key[14] = (byte) 0xde;
			key[15] = (byte) 0x99;
		}

		// nn is the key length in 32-bit words and nr the round count; (nr + 1) << 2 gives 44
		// words, which is 11 round keys.
		int nn=4,nr;
		nr=nn+6;
		int[] w=new int[(nr+1)<<2];

		try {
			for (int x = 0, y = 0; x < nn;) {
				// Bytes are packed little-endian, so key[y] becomes the lowest byte of word x.
				w[(x >> 2) * 4 + x & 3] = (key[y]&0xff)|((key[y+1]&0xff)<<8)|((key[y+2]&0xff)<<16)|(key[y+3]<<24);
				x++;
				y+=4;
			}
		}
		catch (Exception e) {
		}


		for (int x = nn, y = (nr + 1) << 2, t; x < y; x++) {
			t = w[(x - 1 >> 2) * 4 + (x - 1 & 3)];
			if (x % nn == 0) {
				t = subWord(sbox, rotateRight(t, 8)) ^ rcon[x / nn - 1];
			}
			else if (nn > 6 && x % nn == 4) {
				t = subWord(sbox, t);
			}
			// Each new word is the word nn places back XORed with t, where t is the previous word
			// after rotation, substitution and the round constant at the start of each four-word
			// group.
			w[(x >> 2) * 4 + (x & 3)] = w[(x - nn >> 2) * 4 + (x - nn & 3)] ^ t;
		}

		// Slot order read by cipherString: 0 is the S-box, 1 to 4 are the round tables, 5 is the
		// round keys and 6 is the four starting words.
		Object[] obj = new Object[]{sbox, tE0, tE1, tE2, tE3, w, new int[]{-1260548176, 1630699080, 143960704, 879960423}};

		tables = obj;
	}

	// XORs the text with an AES keystream seeded from the calling class and method.
	static final String cipherString(String data) {
	int stacktrace2method = 0;

		if (tables == null) {
			initTables();
	}


	// getStackTrace is at index 0 and cipherString at index 1, so index 2 is the calling method;
	// moving a call into another method or class changes the seed and therefore the output.
	StackTraceElement[] trace = Thread.currentThread().getStackTrace();
	String method = trace[2].getClassName() + trace[2].getMethodName();

	int nn=4,nr;
	nr=nn+6;
	stacktrace2method = method.hashCode();


	// All four starting words are XORed with the same caller hash.
	int s0 = stacktrace2method ^ (((int[])tables[6])[0]), s1 = stacktrace2method ^ (((int[])tables[6])[1]),
			s2 = stacktrace2method ^ (((int[])tables[6])[2]), s3 = stacktrace2method ^ (((int[])tables[6])[3]);
	int[] key = (int[])tables[5], key1 = (int[])tables[1];
	int[] key2 = (int[])tables[2], key3 = (int[])tables[3];
	int[] key4 = (int[])tables[4];
	byte[] sbox = ((byte[])tables[0]);
		// A null data throws here, outside the try blocks; an empty string skips the loop and
		// returns an empty string.
		char[] v1 = data.toCharArray();

		try {
			for (int count = 0, length = v1.length; count < length; count++) {
			// A block is made only at every eighth character; the encrypted result overwrites s0
			// to s3 and becomes the input for the next block, so each block depends on all the
			// blocks before it.
			if (count % 8 == 0) {
				int t0,t1,t2,t3;
				t0 = s0 ^ key[0];
				t1 = s1 ^ key[1];
				t2 = s2 ^ key[2];
				t3 = s3 ^ key[3];
				// With nr = 10, q is 36: the loop runs for p = 4, 12, 20 and 28 at two rounds
				// each, then one more table round uses key[36..39] and the last round uses
				// key[40..43].
				int p=4,q=4*(nr-1);
				while (p < q) {
					s0 = key1[t0 & 0xff] ^ key2[(t1 >> 8) & 0xff] ^ key3[(t2 >> 16) & 0xff] ^ key4[t3 >>> 24] ^ key[p];
					s1 = key1[t1 & 0xff] ^ key2[(t2 >> 8) & 0xff] ^ key3[(t3 >> 16) & 0xff] ^ key4[t0 >>> 24] ^ key[p + 1];
					s2 = key1[t2 & 0xff] ^ key2[(t3 >> 8) & 0xff] ^ key3[(t0 >> 16) & 0xff] ^ key4[t1 >>> 24] ^ key[p + 2];
					s3 = key1[t3 & 0xff] ^ key2[(t0 >> 8) & 0xff] ^ key3[(t1 >> 16) & 0xff] ^ key4[t2>>> 24] ^ key[p + 3];
					p += 4;
					t0 = key1[s0 & 0xff] ^ key2[(s1 >> 8) & 0xff] ^ key3[(s2 >> 16) & 0xff] ^ key4[s3 >>> 24] ^ key[p];
					t1 = key1[s1 & 0xff] ^ key2[(s2 >> 8) & 0xff] ^ key3[(s3 >> 16) & 0xff] ^ key4[s0 >>> 24] ^ key[p + 1];
					t2 = key1[s2 & 0xff] ^ key2[(s3 >> 8) & 0xff] ^ key3[(s0 >> 16) & 0xff] ^ key4[s1 >>> 24] ^ key[p + 2];
					t3 = key1[s3 & 0xff] ^ key2[(s0 >> 8) & 0xff] ^ key3[(s1 >> 16) & 0xff] ^ key4[s2>>> 24] ^ key[p + 3];
					p += 4;
				}

				int u0 = key1[t0 & 0xff] ^ key2[(t1 >> 8) & 0xff] ^ key3[(t2 >> 16) & 0xff] ^ key4[t3 >>> 24] ^ key[p];
				int u1 = key1[t1 & 0xff] ^ key2[(t2 >> 8) & 0xff] ^ key3[(t3 >> 16) & 0xff] ^ key4[t0 >>> 24] ^ key[p + 1];
				int u2 = key1[t2 & 0xff] ^ key2[(t3 >> 8) & 0xff] ^ key3[(t0 >> 16) & 0xff] ^ key4[t1 >>> 24] ^ key[p + 2];
				int u3 = key1[t3 & 0xff] ^ key2[(t0 >> 8) & 0xff] ^ key3[(t1 >> 16) & 0xff] ^ key4[t2>>> 24] ^ key[p + 3];
				p += 4;

					// The last round uses the plain S-box with no column mixing; the unmasked top
					// byte needs no mask, because shifting it by 24 pushes its sign bits out of
					// the int.
					s0 = sbox[u0 & 0xff] & 255 ^ (sbox[(u1 >> 8) & 0xff] & 255) << 8 ^ (sbox[(u2 >> 16) & 0xff] & 255) << 16 ^ sbox[u3 >>> 24] << 24 ^ key[p];
					s1 = sbox[u1 & 0xff] & 255 ^ (sbox[(u2 >> 8) & 0xff] & 255) << 8 ^ (sbox[(u3 >> 16) & 0xff] & 255) << 16 ^ sbox[u0 >>> 24] << 24 ^ key[p + 1];
					s2 = sbox[u2 & 0xff] & 255 ^ (sbox[(u3 >> 8) & 0xff] & 255) << 8 ^ (sbox[(u0 >> 16) & 0xff] & 255) << 16 ^ sbox[u1 >>> 24] << 24 ^ key[p + 2];
					s3 = sbox[u3 & 0xff] & 255 ^ (sbox[(u0 >> 8) & 0xff] & 255) << 8 ^ (sbox[(u1 >> 16) & 0xff] & 255) << 16 ^ sbox[u2>>> 24] << 24 ^ key[p + 3];
				}
				try {
				// Each word masks two characters, the high half first: count 2 uses s1 >> 16, and
				// count 3 uses the low 16 bits of s1, kept by the char compound assignment.
				switch (count % 8) {
					case 0:
						v1[count] ^= s0 >> 16;
						break;
					case 1:
						v1[count] ^= s0;
						break;
					case 2:
						v1[count] ^= s1 >> 16;
						break;
					case 3:
						v1[count] ^= s1;
						break;
					case 4:
						v1[count] ^= s2 >> 16;
						break;
					case 5:
						v1[count] ^= s2;
						break;
					case 6:
						v1[count] ^= s3 >> 16;
						break;
					case 7:
						v1[count] ^= s3;
						break;
						default:
						break;
					}
				}
				catch (Exception e) {
				}
			}
		}
		catch (Exception e) {
		}
		return new String(v1);
	}

	/**
	 * Stays null until the first cipherString call; the slot order is set where initTables fills
	 * it.
	 */
	private static Object[] tables;
}
