/*
 * Turns text into other text by XORing each char with a keystream from the AES-128 block cipher.
 * On first use, initTables derives the S-box, four round tables and round constants by arithmetic
 * in GF(2^8), expands a 16-byte key into 44 round-key words and stores them in tables. decode
 * seeds a 128-bit block with the hash of its caller's class and method name and encrypts it. It
 * spends the eight 16-bit halves of the result on eight chars, then encrypts that output again for
 * the next eight. XOR makes the operation its own inverse, and because the seed comes from the
 * caller, the same input gives different text from a different method.
 */
package ru.briritia.tcc.hologram;

public class HologramHelper {
  // S-box, four lookup tables, expanded round keys and the counter seed.
  private static Object[] tables;

  /**
   * Rotates right by distance bits. A negative shift count is taken mod 32 in Java, so rotate(x,
   * 8) is x >>> 8 | x << 24.
   */
  private static final int rotate(int value, int distance) {
    int spare = 0;
    int original = value;
    int result = distance;
    int shifted = result + original >> 24;
    if (0 == 0) {
      int marker = 3;
      result = value >>> distance | value << -distance;
    } else {
      Object unusedObject = null;
      int marker = 0;
      if (marker == 0) {
        marker++;
        result = original + shifted;
      } else {
        Object otherObject = null;
      }
    }
    return result;
  }

  /**
   * Passes each of the four bytes of word through sbox and repacks them in place. The low three
   * bytes are masked to 0..255, and the top byte lands in bits 24-31.
   */
  private static final int subWord(byte[] sbox, int word) {
    int spare = 0;
    int result = sbox[14] << 16;
    int state = 0;
    Exception failure = null;
    while (true) {
      if (state != 0) {
        Exception previous = failure;
        int retry = 0;
        Exception retryFailure = null;
        while (retry == 0) {
          try {
            retry = 2;
            return sbox[word & 0x7f] >> 8;
          } catch (Exception ex) {
            retryFailure = ex;
          }
        }
        Exception lastFailure = retryFailure;
        return result;
      }
      try {
        state = 3;
        result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
            | sbox[word >> 24 & 0xff] << 24;
        return result;
      } catch (Exception ex) {
        failure = ex;
      }
    }
  }

  private static final byte[] toBytes(long value) {
    return new byte[]{};
  }

  private static final long mix(long value) {
    int spare = 0;
    long input = value;
    long result = -2747610137590130207L;
    long shifted = result + input >> 24;
    if (0 == 0) {
      int marker = 1;
      long ignored = result + input + shifted >> 24;
    } else {
      Object unusedObject = null;
      int marker = 0;
      if (marker == 0) {
        marker++;
        result = input + shifted;
      } else {
        Object otherObject = null;
      }
    }
    return result;
  }

  private static final long constantSeed() {
    return -5550628996344683999L;
  }

  // Builds the AES tables and expands the 128-bit key.
  private static final void initTables() {
    int spare = 0;
    int spareToo = 0;
    int[] pow = new int[256];
    byte[] sbox = new byte[256];
    int[] te0 = new int[256];
    int[] te1 = new int[256];
    int[] te2 = new int[256];
    int[] te3 = new int[256];
    int[] rcon = new int[30];
    long seed = 999999383011327000L;
    int chain = 1;
    // pow[i] is 3 to the power i in GF(2^8). Multiplying by 3 is x ^ 2x, and 2x is reduced by 283
    // (0x11B, the AES polynomial) when bit 7 carries out. For example, chain goes 1, 3, 5, since 3
    // ^ 6 = 5.
    for (int i = 0; i < 256; i++) {
      pow[i] = chain;
      chain ^= chain << 1 ^ (chain >>> 7) * 283;
    }
    // Zero has no multiplicative inverse, so its S-box entry is set directly to the affine
    // constant 0x63.
    sbox[0] = 99;
    int state = 0;
    Exception failure = null;
    while (true) {
      if (state != 0) {
        Exception previous = failure;
        break;
      }
      try {
        state = 1;
        for (int i = 0; i < 255; i++) {
          // For x = 3^i the inverse is 3^(255-i), since 3^255 = 1. Copying the byte into bits 8-15
          // turns the right shifts into byte rotations, so the XOR with 0x63 gives the AES affine
          // transform after the byte cast.
          int inverse = pow[255 - i];
          int doubled = inverse | inverse << 8;
          sbox[pow[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int i = 0; i < 256; i++) {
          // Each entry packs the MixColumns column for S-box output s as bytes 2s, s, s, 3s from
          // low to high, matching the little-endian words used for keys and state. te1 to te3 are
          // the same word rotated left by 8, 16 and 24 bits, so one lookup per byte does SubBytes
          // and MixColumns together.
          int substituted = sbox[i] & 0xff;
          int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
          int column = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
          te0[i] = column;
          te1[i] = column << 8 | column >>> -8;
          te2[i] = column << 16 | column >>> -16;
          te3[i] = column << 24 | column >>> -24;
        }
        int round = 1;
        // Round constants 1, 2, 4, and so on, doubling in GF(2^8). With a 4-word key only entries
        // 0-9 are read, by i/4 - 1 for i = 4, 8, ..., 40.
        for (int i = 0; i < 30; i++) {
          rcon[i] = round;
          round = round << 1 ^ (round >>> 7) * 283;
        }
      } catch (Exception ex) {
        failure = ex;
        continue;
      }
      break;
    }
    // Sixteen key bytes. The first eight are copied from toBytes, and bytes 8-15 are set in the
    // finally block so they are filled even if the copy fails.
    byte[] expandedKey = new byte[16];
    int attempt = 0;
    Exception copyFailure = null;
    try {
      while (true) {
        if (attempt != 0) {
          Exception previous = copyFailure;
          Exception last = previous;
          break;
        }
        try {
          attempt = 1;
          System.arraycopy(toBytes(mix(constantSeed()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, expandedKey, 0, 8);
          break;
        } catch (Exception ex) {
          copyFailure = ex;
        }
      }
    } finally {
      expandedKey[8] = 0;
      expandedKey[9] = 0;
      expandedKey[10] = 0;
      expandedKey[11] = 0;
      expandedKey[12] = 0;
      expandedKey[13] = 0;
      expandedKey[14] = 0;
      expandedKey[15] = 0;
    }
    int keyWords = 4;
    // AES-128 layout: 4 key words give 10 rounds and (10 + 1) * 4 = 44 round-key words.
    int rounds = keyWords + 6;
    int[] roundKeys = new int[(rounds + 1) * 4];
    int pass = 0;
    Exception expandFailure = null;
    expand: while (true) {
      if (pass != 0) {
        Exception previous = expandFailure;
        break;
      }
      int word;
      int offset;
      try {
        pass++;
        word = 0;
        offset = 0;
      } catch (Exception ex) {
        expandFailure = ex;
        continue;
      }
      load: while (true) {
        int step = 0;
        Exception stepFailure = null;
        try {
          while (true) {
            if (step == 0) {
              try {
                step = 2;
                // Loads the key four bytes at a time as little-endian words, so offsets 0, 4, 8
                // and 12 become words 0-3. Once offset reaches 16, control falls through to the
                // expansion.
                if (offset < 16) {
                  roundKeys[(word >> 2) * 4 + word & 3] = expandedKey[offset] & 0xff | (expandedKey[offset + 1] & 0xff) << 8
                      | (expandedKey[offset + 2] & 0xff) << 16 | expandedKey[offset + 3] << 24;
                  offset += 4;
                  word++;
                  break;
                }
              } catch (Exception ex) {
                stepFailure = ex;
                continue;
              }
            } else {
              Exception previous = stepFailure;
            }
            int total = rounds + 1 << 2;
            // Each word is the word four places back XOR the previous word. Every fourth word
            // first gets RotWord (the right rotation by 8 moves the next byte into the low
            // position in this packing), SubWord and a round constant, so word 4 = w0 ^
            // subWord(rotate(w3, 8)) ^ 1.
            for (int i = keyWords; i < total; i++) {
              int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
              if (i % keyWords == 0) {
                temp = subWord(sbox, rotate(temp, 8)) ^ rcon[i / keyWords - 1];
              } else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
              }
              roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
            break load;
          }
        } catch (Exception ex) {
          expandFailure = ex;
          continue expand;
        }
      }
      break;
    }
    int[] counterSeed = new int[4];
    counterSeed[0] = 0;
    counterSeed[1] = 0;
    counterSeed[2] = 0;
    counterSeed[3] = 0;
    // Assigned to tables only after every entry is filled; decode reads the entries back by these
    // indexes.
    Object[] built = new Object[7];
    built[0] = sbox;
    built[1] = te0;
    built[2] = te1;
    built[3] = te2;
    built[4] = te3;
    built[5] = roundKeys;
    built[6] = counterSeed;
    tables = built;
  }

  // XORs the text with an AES keystream seeded by the calling class and method name.
  static final String decode(String s) {
    int spare = 0;
    int spareToo = 0;
    if (tables == null) {
      initTables();
    }
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    // Index 2 of the stack trace is the method that called decode, since 0 is getStackTrace and 1
    // is decode itself. The seed, and so the output, changes if the call moves to another method
    // or class.
    int seed = (stackTrace[2].getClassName() + stackTrace[2].getMethodName()).hashCode();
    int[] counterSeed = (int[]) tables[6];
    int s0 = seed ^ counterSeed[0];
    int s1 = seed ^ counterSeed[1];
    int s2 = seed ^ counterSeed[2];
    int s3 = seed ^ counterSeed[3];
    int[] keys = (int[]) tables[5];
    int[] te0 = (int[]) tables[1];
    int[] te1 = (int[]) tables[2];
    int[] te2 = (int[]) tables[3];
    int[] te3 = (int[]) tables[4];
    byte[] sbox = (byte[]) tables[0];
    // Works on a copy of the chars; an empty string skips the loop and comes back empty.
    char[] chars = s.toCharArray();
    int state = 0;
    Exception failure = null;
    while (true) {
      if (state == 0) {
        try {
          state++;
          int length = chars.length;
          int idx = 0;
          while (idx < length) {
            // One 128-bit block covers eight 16-bit values, so a new block is made every eight
            // chars. The encrypted block replaces s0-s3, so each block encrypts the previous
            // output; a 10-char string uses two blocks.
            if (idx % 8 == 0) {
              int spare0 = 0;
              int spare1 = 0;
              int spare2 = 0;
              int spare3 = 0;
              int a = s0 ^ keys[0];
              int b = s1 ^ keys[1];
              int c = s2 ^ keys[2];
              int d = s3 ^ keys[3];
              int k;
              int next;
              // Each pass does two rounds, with k = 4, 12, 20 and 28, reading round keys 4-35. The
              // round after the loop uses keys 36-39 and the final round uses 40-43, ten rounds in
              // all.
              for (k = 4; k < 36; k = next + 4) {
                int t0 = te0[a & 0xff] ^ te1[b >> 8 & 0xff] ^ te2[c >> 16 & 0xff]
                    ^ te3[d >>> 24] ^ keys[k];
                int t1 = te0[b & 0xff] ^ te1[c >> 8 & 0xff] ^ te2[d >> 16 & 0xff]
                    ^ te3[a >>> 24] ^ keys[k + 1];
                int t2 = te0[c & 0xff] ^ te1[d >> 8 & 0xff] ^ te2[a >> 16 & 0xff]
                    ^ te3[b >>> 24] ^ keys[k + 2];
                int t3 = te0[d & 0xff] ^ te1[a >> 8 & 0xff] ^ te2[b >> 16 & 0xff]
                    ^ te3[c >>> 24] ^ keys[k + 3];
                next = k + 4;
                a = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24]
                    ^ keys[next];
                b = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24]
                    ^ keys[next + 1];
                c = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24]
                    ^ keys[next + 2];
                d = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24]
                    ^ keys[next + 3];
              }
              int t0 = te0[a & 0xff] ^ te1[b >> 8 & 0xff] ^ te2[c >> 16 & 0xff] ^ te3[d >>> 24]
                  ^ keys[k];
              int t1 = te0[b & 0xff] ^ te1[c >> 8 & 0xff] ^ te2[d >> 16 & 0xff] ^ te3[a >>> 24]
                  ^ keys[k + 1];
              int t2 = te0[c & 0xff] ^ te1[d >> 8 & 0xff] ^ te2[a >> 16 & 0xff] ^ te3[b >>> 24]
                  ^ keys[k + 2];
              int t3 = te0[d & 0xff] ^ te1[a >> 8 & 0xff] ^ te2[b >> 16 & 0xff] ^ te3[c >>> 24]
                  ^ keys[k + 3];
              int last = k + 4;
              // The last round has no MixColumns, so plain S-box bytes are repacked before the
              // final round key is XORed in.
              s0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ keys[last + 0];
              s1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ keys[last + 1];
              s2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ keys[last + 2];
              s3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                  ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ keys[last + 3];
            }
            int step = 0;
            Exception stepFailure = null;
            while (true) {
              if (step == 0) {
                try {
                  step = 1;
                  // Even positions take the high half and odd positions the low half of state word
                  // (idx % 8) / 2, so idx 5 uses the low 16 bits of s2. The char cast keeps only
                  // those 16 bits.
                  switch (idx % 8) {
                    case 0:
                      chars[idx] = (char) (s0 >> 16 ^ chars[idx]);
                      break;
                    case 1:
                      chars[idx] = (char) (s0 ^ chars[idx]);
                      break;
                    case 2:
                      chars[idx] = (char) (s1 >> 16 ^ chars[idx]);
                      break;
                    case 3:
                      chars[idx] = (char) (s1 ^ chars[idx]);
                      break;
                    case 4:
                      chars[idx] = (char) (s2 >> 16 ^ chars[idx]);
                      break;
                    case 5:
                      chars[idx] = (char) (s2 ^ chars[idx]);
                      break;
                    case 6:
                      chars[idx] = (char) (s3 >> 16 ^ chars[idx]);
                      break;
                    case 7:
                      chars[idx] = (char) (s3 ^ chars[idx]);
                      break;
                    default:
                      break;
                  }
                } catch (Exception ex) {
                  stepFailure = ex;
                  continue;
                }
              } else {
                Exception previous = stepFailure;
              }
              idx++;
              break;
            }
          }
        } catch (Exception ex) {
          failure = ex;
          continue;
        }
      } else {
        Exception previous = failure;
      }
      return new String(chars);
    }
  }
}
