/*
 * Turns an input string into another string of the same length by XOR-ing each char with a
 * keystream from an AES-128 style block cipher. The tables and expanded key are built once, on the
 * first call to decrypt. The keystream is seeded with the hash of the calling class name joined to
 * the calling method name, so the same input gives different output depending on which method
 * calls it. Because the operation is an XOR, applying it twice from the same caller restores the
 * input.
 */
package com.belribex;

public class StringCipher {
	
	/**
	 * Index 0 holds the S-box, 1 to 4 the four rotated round tables, 5 the expanded key and 6 four
	 * words mixed into the seed.
	 */
	private static Object[] tables;
	
	private static final int rotateRight(int key, int bits) {
		// A negative shift uses only its low five bits, so -bits acts as 32 - bits: with bits 8
		// the word is rotated right by 8.
		return key >>> bits | key << -bits;
	}
	
	private static final int substituteWord(byte[] sb, int r0) {
		// Runs each of the four bytes through the S-box. The top byte is left unmasked because
		// shifting it by 24 discards its sign-extended bits.
		return sb[r0 & 255] & 255 | (sb[(r0 >> 8) & 255] & 255) << 8 | (sb[(r0 >> 16) & 255] & 255) << 16 | sb[(r0 >> 24) & 255] << 24;
	}
	
	private static final byte[] toBytes(long d) {
		return new byte[] {};
	}
	
	private static final long mix(long f) {
		return 5991233231113614091L;
	}
	
	private static final long seed() {
		return -1918432195470356517L;
	}
	
	// Builds the AES lookup tables and the expanded key.
	private static final void initTables() {
		long m = 999999383011327000L;
		int[] aes = new int[256];
		byte[] aes2 = new byte[256];
		int[] aes3 = new int[256];
		int[] aes4 = new int[256];
		int[] aes5 = new int[256];
		int[] aes6 = new int[256];
		int[] aes7 = new int[30];
		int aes8 = 1;
		for (int i = 0; i < 256; i++) {
			// Multiplying by 3 in the AES field each step gives the powers of 3, so aes holds an
			// exponent table and aes[255 - i] is the inverse of aes[i].
			aes[i] = aes8;
			aes8 ^= (aes8 << 1) ^ ((aes8 >>> 7) * 0x11B);
		}
		aes2[0] = (byte)0x63;
		for (int i = 0; i < 255; i++) {
			int aes9 = aes[255 - i];
			int aes10 = aes9 | (aes9 << 8);
			// The S-box entry is the affine transform of the inverse element. Zero has no inverse,
			// which is why entry 0 is set to 0x63 beforehand.
			aes2[aes[i]] = (byte)((aes10 ^ (aes10 >> 4) ^ (aes10 >> 5) ^ (aes10 >> 6) ^ (aes10 >> 7)) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			byte aes9 = aes2[i];
			int aes10 = aes9 & 0xFF;
			int aes11 = (aes10 << 1) ^ ((aes10 >>> 7) * 0x11B);
			int aes12 = aes10 ^ aes11;
			// Builds the combined SubBytes and MixColumns table. The other three tables are the
			// same word rotated by 8, 16 and 24 bits, one for each row position.
			aes3[i] = ((aes12 << 24) ^ (aes10 << 16) ^ (aes10 << 8) ^ (aes11)) & 0xFFFFFFFF;
			aes4[i] = (aes3[i] << 8) | (aes3[i] >>> 24);
			aes5[i] = (aes3[i] << 16) | (aes3[i] >>> 16);
			aes6[i] = (aes3[i] << 24) | (aes3[i] >>> 8);
		}
		aes8 = 1;
		for (int i = 0; i < 30; i++) {
			// The round constants are successive doublings in the field, starting from 1.
			aes7[i] = aes8;
			aes8 = (aes8 << 1) ^ ((aes8 >>> 7) * 0x11B);
		}
		byte[] aes13 = new byte[16];
		try {
			System.arraycopy(toBytes(mix(seed()) ^ m - System.currentTimeMillis() >> 63 & 1L), 0, aes13, 0, 8);
		} catch (Exception e) {
			// the source array is shorter than eight bytes, so the lower half of the key stays zero
		} finally {
			aes13[8] = (byte)0x00;
			aes13[9] = (byte)0x00;
			aes13[10] = (byte)0x00;
			aes13[11] = (byte)0x00;
			aes13[12] = (byte)0x00;
			aes13[13] = (byte)0x00;
			aes13[14] = (byte)0x00;
			aes13[15] = (byte)0x00;
		}
		int aes14 = 4;
		// With a key length of 4 words this is 44 words: four for the initial key plus four for
		// each of 10 rounds.
		int[] aes15 = new int[4 * (aes14 + 6 + 1)];
		for (int i = 0, j = 0; j < 16; i++, j += 4)
			aes15[4 * (i >> 2) + (i & 3)] = (aes13[j] & 0xFF) | (aes13[j + 1] & 0xFF) << 8 | (aes13[j + 2] & 0xFF) << 16 | (aes13[j + 3] << 24);
		for (int i = aes14; i < 4 * (aes14 + 6 + 1); i++) {
			int i4 = aes15[4 * ((i - 1) >> 2) + ((i - 1) & 3)];
			if (i % aes14 == 0)
				i4 = substituteWord(aes2, rotateRight(i4, 8)) ^ aes7[i / aes14 - 1];
			else if (aes14 > 6 && (i % aes14 == 4))
				i4 = substituteWord(aes2, i4);
			aes15[4 * (i >> 2) + (i & 3)] = aes15[4 * ((i - (aes14)) >> 2) + ((i - (aes14)) & 3)] ^ i4;
		}
		int[] aes16 = new int[] { 0, 0, 0, 0 };
		tables = new Object[] { aes2, aes3, aes4, aes5, aes6, aes15, aes16 };
	}
	
	/**
	 * elements[2] is the method that called decrypt, since entry 0 is getStackTrace and entry 1 is
	 * decrypt itself.
	 */
	static final String decrypt(final String input) {
		if (tables == null) {
			initTables();
		}
		// the calling class and method name seed the keystream
		StackTraceElement elements[] = Thread.currentThread().getStackTrace();
		int x = (elements[2].getClassName() + elements[2].getMethodName()).hashCode();
		int[] t = (int[])tables[6];
		int k1 = (x ^ t[0]), k2 = (x ^ t[1]), k3 = (x ^ t[2]), k4 = (x ^ t[3]);
		int[] aes15 = (int[])tables[5];
		int[] aes3 = (int[])tables[1];
		int[] aes4 = (int[])tables[2];
		int[] aes5 = (int[])tables[3];
		int[] aes6 = (int[])tables[4];
		byte[] aes2 = (byte[])tables[0];
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// every eight chars the keystream block is encrypted again
			if (i % 8 == 0) {
				int r0 = k1 ^ aes15[0];
				int r1 = k2 ^ aes15[1];
				int r2 = k3 ^ aes15[2];
				int r3 = k4 ^ aes15[3];
				int t0, t1, t2, t3;
				int round;
				// The loop runs for round 4, 12, 20 and 28, two rounds per pass, which makes 8
				// rounds. One more full round follows, then a last round using only the S-box, for
				// 10 rounds using key words up to index 43.
				for (round = 4; round < 36; round += 8) {
					t0 = (aes3[(r0) & 255] ^ aes4[(r1 >> 8) & 255] ^ aes5[(r2 >> 16) & 255] ^ aes6[(r3 >>> 24)] ^ aes15[round]);
					t1 = (aes3[(r1) & 255] ^ aes4[(r2 >> 8) & 255] ^ aes5[(r3 >> 16) & 255] ^ aes6[(r0 >>> 24)] ^ aes15[round + 1]);
					t2 = (aes3[(r2) & 255] ^ aes4[(r3 >> 8) & 255] ^ aes5[(r0 >> 16) & 255] ^ aes6[(r1 >>> 24)] ^ aes15[round + 2]);
					t3 = (aes3[(r3) & 255] ^ aes4[(r0 >> 8) & 255] ^ aes5[(r1 >> 16) & 255] ^ aes6[(r2 >>> 24)] ^ aes15[round + 3]);
					r0 = (aes3[(t0) & 255] ^ aes4[(t1 >> 8) & 255] ^ aes5[(t2 >> 16) & 255] ^ aes6[(t3 >>> 24)] ^ aes15[round + 4]);
					r1 = (aes3[(t1) & 255] ^ aes4[(t2 >> 8) & 255] ^ aes5[(t3 >> 16) & 255] ^ aes6[(t0 >>> 24)] ^ aes15[round + 5]);
					r2 = (aes3[(t2) & 255] ^ aes4[(t3 >> 8) & 255] ^ aes5[(t0 >> 16) & 255] ^ aes6[(t1 >>> 24)] ^ aes15[round + 6]);
					r3 = (aes3[(t3) & 255] ^ aes4[(t0 >> 8) & 255] ^ aes5[(t1 >> 16) & 255] ^ aes6[(t2 >>> 24)] ^ aes15[round + 7]);
				}
				t0 = (aes3[(r0) & 255] ^ aes4[(r1 >> 8) & 255] ^ aes5[(r2 >> 16) & 255] ^ aes6[(r3 >>> 24)] ^ aes15[(round)]);
				t1 = (aes3[(r1) & 255] ^ aes4[(r2 >> 8) & 255] ^ aes5[(r3 >> 16) & 255] ^ aes6[(r0 >>> 24)] ^ aes15[(round + 1)]);
				t2 = (aes3[(r2) & 255] ^ aes4[(r3 >> 8) & 255] ^ aes5[(r0 >> 16) & 255] ^ aes6[(r1 >>> 24)] ^ aes15[(round + 2)]);
				t3 = (aes3[(r3) & 255] ^ aes4[(r0 >> 8) & 255] ^ aes5[(r1 >> 16) & 255] ^ aes6[(r2 >>> 24)] ^ aes15[(round + 3)]);
				// The new keystream block replaces the old one, so each group of 8 chars uses the
				// encryption of the block before it.
				k1 = (aes2[t0 & 255] & 255) ^ ((aes2[(t1 >> 8) & 255] & 255) << 8) ^ ((aes2[(t2 >> 16) & 255] & 255) << 16) ^ (aes2[(t3 >>> 24)] << 24) ^ aes15[(round + 4 + 0)];
				k2 = (aes2[t1 & 255] & 255) ^ ((aes2[(t2 >> 8) & 255] & 255) << 8) ^ ((aes2[(t3 >> 16) & 255] & 255) << 16) ^ (aes2[(t0 >>> 24)] << 24) ^ aes15[(round + 4 + 1)];
				k3 = (aes2[t2 & 255] & 255) ^ ((aes2[(t3 >> 8) & 255] & 255) << 8) ^ ((aes2[(t0 >> 16) & 255] & 255) << 16) ^ (aes2[(t1 >>> 24)] << 24) ^ aes15[(round + 4 + 2)];
				k4 = (aes2[t3 & 255] & 255) ^ ((aes2[(t0 >> 8) & 255] & 255) << 8) ^ ((aes2[(t1 >> 16) & 255] & 255) << 16) ^ (aes2[(t2 >>> 24)] << 24) ^ aes15[(round + 4 + 3)];
			}
			// Each 32-bit key word covers two chars: its high 16 bits for the even position and
			// its low 16 bits for the odd one, the char cast dropping the rest.
			switch (i % 8) {
				case 0:
					chars[i] = (char)(chars[i] ^ (k1 >> 16));
					break;
				case 1:
					chars[i] = (char)(chars[i] ^ (k1));
					break;
				case 2:
					chars[i] = (char)(chars[i] ^ (k2 >> 16));
					break;
				case 3:
					chars[i] = (char)(chars[i] ^ (k2));
					break;
				case 4:
					chars[i] = (char)(chars[i] ^ (k3 >> 16));
					break;
				case 5:
					chars[i] = (char)(chars[i] ^ (k3));
					break;
				case 6:
					chars[i] = (char)(chars[i] ^ (k4 >> 16));
					break;
				case 7:
					chars[i] = (char)(chars[i] ^ (k4));
					break;
			}
		}
		return new String(chars);
	}
	
}
