package com.google.android.gms.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Test;

public class CipherRoundTest {

  private static final Field[] WORDS = CipherState.class.getDeclaredFields();

  private static CipherState masked(CipherState from, int mask) throws Exception {
    CipherState to = new CipherState();
    for (Field f : WORDS) {
      f.setInt(to, f.getInt(from) & mask);
    }
    return to;
  }

  @Test
  public void processMixesEachBitLaneOnItsOwnAndLeavesTheArrays() throws Exception {
    Random random = new Random(7);
    CipherState start = new CipherState();
    for (Field f : WORDS) {
      f.setInt(start, random.nextInt());
    }
    CipherState whole = masked(start, -1);
    byte[] in = {1, 2, 3};
    byte[] out = {4, 5};
    new CipherRound(whole).process(in, out);

    assertArrayEquals(new byte[] {1, 2, 3}, in);
    assertArrayEquals(new byte[] {4, 5}, out);
    // The round's last steps, seen in the state it leaves.
    assertEquals(whole.x99 & whole.x100, whole.x1);
    assertEquals(whole.x100 ^ whole.x99, whole.x121);
    assertEquals(whole.x142 ^ (whole.x26 | whole.x71), whole.x15);
    for (int k = 0; k < 32; k++) {
      CipherState lane = masked(start, 1 << k);
      new CipherRound(lane).process(in, out);
      for (Field f : WORDS) {
        assertEquals(f.getName() + " lane " + k, f.getInt(whole) & (1 << k), f.getInt(lane));
      }
    }
  }

}
