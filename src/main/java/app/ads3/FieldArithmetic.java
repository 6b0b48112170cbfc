/*
 * Groups unrelated static helpers: a listener null check, a bounded wait for an impression result,
 * a deep Bundle comparison, and arithmetic on integers modulo p = 2^255 − 19. Those integers are
 * stored as ten signed long limbs that alternate 26 and 25 bits. multiply and square build 19 wide
 * coefficients, which reduceTop folds into the low ten limbs and reduce then carries back into
 * range. add and subtract work limb by limb with no carry. toBytes turns any such value into its
 * unique 32-byte little-endian form below p.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;

import common.ObjectUtil;
import requests.listeners.RequestListener;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class FieldArithmetic implements Consumer {
  public static final FieldArithmetic instance = new FieldArithmetic();
  public static final IndexedHandler unitA = new IndexedHandler(1);
  public static final IndexedCallback unitB = new IndexedCallback(2);
  /**
   * Limb i starts at bit 0, 26, 51, 77, 102, 128, 153, 179, 204 or 230. offsets holds that
   * position divided by 8, which is the first output byte, and shifts holds the remainder. For
   * example, limb 1 at bit 26 lands in byte 3, shifted left by 2.
   */
  public static final int[] offsets = new int[] {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
  public static final int[] shifts = new int[] {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
  /**
   * Both tables are indexed by i & 1: even limbs keep 26 bits, odd limbs keep 25.
   */
  public static final int[] masks = new int[] {(1 << 26) - 1, (1 << 25) - 1};
  public static final int[] limbBits = new int[] {26, 25};

  @Override
  public void accept(Object listener) {
    // Null throws NullPointerException and any non-RequestListener throws ClassCastException;
    // otherwise nothing happens.
    Objects.requireNonNull((RequestListener) listener);
  }

  public static ImpressionInfo awaitResult(Context context, String adId, String adImpressionId) {
    ImpressionSender sendAdImpressionRunnable = new ImpressionSender(context, adId, adImpressionId);
    ImpressionInfo impressionInfo = null;
    try {
      // Waits at most 5 seconds for the first item on the sender's results queue.
      impressionInfo = (ImpressionInfo) sendAdImpressionRunnable.results.poll(5000L, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // Falls back to the default result below
    }
    // A null result, from a timeout or from the interrupt caught above, is replaced by
    // ImpressionSender.fallback().
    if (impressionInfo == null) {
      impressionInfo = ImpressionSender.fallback();
    }
    return impressionInfo;
  }

  /**
   * Squares f into g. All products are formed in t before the final copy, so g may be the same
   * array as f.
   */
  public static void square(long[] g, long[] f) {
    long[] t = new long[19];
    t[0] = f[0] * f[0];
    // Each cross term of a square occurs twice, hence the doubling. A product of two odd limbs is
    // doubled again, which is why f[1]·f[3] is multiplied by 4 in t[4].
    t[1] = (f[0] + f[0]) * f[1];
    t[2] = LimbProducts.doubledSum(f[0], f[2], f[1] * f[1]);
    t[3] = LimbProducts.doubledSum(f[0], f[3], f[1] * f[2]);
    t[4] = (f[0] + f[0]) * f[4] + (f[1] * 4L * f[3] + f[2] * f[2]);
    t[5] = LimbProducts.doubledSum(f[0], f[5], f[1] * f[4] + f[2] * f[3]);
    t[6] = LimbProducts.doubledSum(f[1] + f[1], f[5],
        f[0] * f[6] + (f[2] * f[4] + f[3] * f[3]));
    t[7] = LimbProducts.doubledSum(f[0], f[7],
        f[1] * f[6] + (f[2] * f[5] + f[3] * f[4]));
    t[8] = 2 * (2 * (f[1] * f[7] + f[3] * f[5]) + (f[0] * f[8] + f[2] * f[6]))
        + f[4] * f[4];
    t[9] = LimbProducts.doubledSum(f[0], f[9],
        f[1] * f[8] + (f[2] * f[7] + (f[3] * f[6] + f[4] * f[5])));
    t[10] = 2 * (2 * (f[1] * f[9] + f[3] * f[7])
        + (f[2] * f[8] + (f[4] * f[6] + f[5] * f[5])));
    t[11] = LimbProducts.doubledSum(f[2], f[9],
        f[3] * f[8] + (f[4] * f[7] + f[5] * f[6]));
    t[12] = 2 * (2 * (f[3] * f[9] + f[5] * f[7]) + f[4] * f[8]) + f[6] * f[6];
    t[13] = LimbProducts.doubledSum(f[4], f[9], f[5] * f[8] + f[6] * f[7]);
    t[14] = LimbProducts.doubledSum(f[5] + f[5], f[9], f[6] * f[8] + f[7] * f[7]);
    t[15] = LimbProducts.doubledSum(f[6], f[9], f[7] * f[8]);
    t[16] = f[7] * 4L * f[9] + f[8] * f[8];
    t[17] = (f[8] + f[8]) * f[9];
    t[18] = (f[9] + f[9]) * f[9];
    reduceTop(t);
    reduce(t);
    System.arraycopy(t, 0, g, 0, 10);
  }

  /**
   * Limb k+10 sits exactly 255 bits above limb k: for example, limb 11 is at bit 281 and limb 1 at
   * bit 26. Because 2^255 ≡ 19 mod p, each upper limb is added into limb k times 19, built as 16 +
   * 2 + 1 from the three shifted adds. Limbs 10 to 18 are left in place, and callers copy out only
   * the first ten.
   */
  public static void reduceTop(long[] limbs) {
    limbs[8] += limbs[18] << 4;
    limbs[8] += limbs[18] << 1;
    limbs[8] += limbs[18];
    limbs[7] += limbs[17] << 4;
    limbs[7] += limbs[17] << 1;
    limbs[7] += limbs[17];
    limbs[6] += limbs[16] << 4;
    limbs[6] += limbs[16] << 1;
    limbs[6] += limbs[16];
    limbs[5] += limbs[15] << 4;
    limbs[5] += limbs[15] << 1;
    limbs[5] += limbs[15];
    limbs[4] += limbs[14] << 4;
    limbs[4] += limbs[14] << 1;
    limbs[4] += limbs[14];
    limbs[3] += limbs[13] << 4;
    limbs[3] += limbs[13] << 1;
    limbs[3] += limbs[13];
    limbs[2] += limbs[12] << 4;
    limbs[2] += limbs[12] << 1;
    limbs[2] += limbs[12];
    limbs[1] += limbs[11] << 4;
    limbs[1] += limbs[11] << 1;
    limbs[1] += limbs[11];
    limbs[0] += limbs[10] << 4;
    limbs[0] += limbs[10] << 1;
    limbs[0] += limbs[10];
  }

  /**
   * No carry is done, so limbs can grow past 26 or 25 bits until a later multiply or square
   * reduces them. g may be either input array.
   */
  public static void add(long[] g, long[] f1, long[] f2) {
    for (int i = 0; i < 10; i++) {
      g[i] = f1[i] + f2[i];
    }
  }

  /**
   * Carries each limb into the next, leaving 26 bits in even limbs and 25 in odd ones. For
   * example, limbs[0] = 2^26 + 5 keeps 5 and adds 1 to limbs[1]. Java's / truncates toward zero,
   * so a negative limb keeps a negative remainder.
   */
  public static void reduce(long[] limbs) {
    // Cleared first because the step at i = 8 adds the carry out of limb 9 into limbs[10], which
    // is then folded times 19 into limb 0.
    limbs[10] = 0;
    for (int i = 0; i < 10; i += 2) {
      limbs[i + 1] += limbs[i] / 67108864L;
      limbs[i] = limbs[i] - ((limbs[i] / 67108864L) << 26);
      limbs[i + 1 + 1] += limbs[i + 1] / 33554432L;
      limbs[i + 1] = limbs[i + 1] - ((limbs[i + 1] / 33554432L) << 25);
    }
    limbs[0] += limbs[10] << 4;
    limbs[0] += limbs[10] << 1;
    limbs[0] += limbs[10];
    limbs[10] = 0;
    // The fold can push limb 0 past 26 bits again, so it is carried once more into limb 1.
    limbs[1] += limbs[0] / 67108864L;
    limbs[0] = limbs[0] - ((limbs[0] / 67108864L) << 26);
  }

  public static void subtract(long[] g, long[] f1, long[] f2) {
    for (int i = 0; i < 10; i++) {
      g[i] = f1[i] - f2[i];
    }
  }

  /**
   * h may be f1 or f2, since the result is copied in only after all products are taken.
   */
  public static void multiply(long[] h, long[] f1, long[] f2) {
    long[] t = new long[19];
    multiplyWide(t, f1, f2);
    reduceTop(t);
    reduce(t);
    System.arraycopy(t, 0, h, 0, 10);
  }

  /**
   * out[k] sums f[i]·g[j] over i + j = k. When both limbs are odd the product sits one bit above
   * limb k and is doubled. For example, f[1]·g[1] sits at bit 52 while limb 2 starts at bit 51, so
   * out[2] uses (f[1] + f[1])·g[1].
   */
  public static void multiplyWide(long[] out, long[] f, long[] g) {
    out[0] = f[0] * g[0];
    out[1] = f[1] * g[0] + f[0] * g[1];
    out[2] = f[2] * g[0] + (f[0] * g[2] + (f[1] + f[1]) * g[1]);
    out[3] = f[3] * g[0] + (f[0] * g[3] + (f[2] * g[1] + f[1] * g[2]));
    out[4] = f[4] * g[0] + (f[0] * g[4] + (2 * (f[3] * g[1] + f[1] * g[3]) + f[2] * g[2]));
    out[5] = f[5] * g[0] + f[0] * g[5] + f[4] * g[1] + f[1] * g[4]
        + f[3] * g[2] + f[2] * g[3];
    out[6] = f[6] * g[0] + f[0] * g[6] + f[4] * g[2] + f[2] * g[4]
        + LimbProducts.doubledSum(f[5], g[1], f[1] * g[5] + f[3] * g[3]);
    out[7] = f[7] * g[0] + f[0] * g[7] + f[6] * g[1] + f[1] * g[6]
        + f[5] * g[2] + f[2] * g[5] + f[4] * g[3] + f[3] * g[4];
    out[8] = f[8] * g[0] + f[0] * g[8] + f[6] * g[2] + f[2] * g[6]
        + 2 * (f[7] * g[1] + f[1] * g[7] + f[5] * g[3] + f[3] * g[5])
        + f[4] * g[4];
    out[9] = f[9] * g[0] + f[0] * g[9] + f[8] * g[1] + f[1] * g[8]
        + f[7] * g[2] + f[2] * g[7] + f[6] * g[3] + f[3] * g[6]
        + f[5] * g[4] + f[4] * g[5];
    out[10] = f[8] * g[2] + f[2] * g[8] + f[6] * g[4] + f[4] * g[6]
        + LimbProducts.doubledSum(f[9], g[1],
            f[1] * g[9] + f[7] * g[3] + f[3] * g[7] + f[5] * g[5]);
    out[11] = f[9] * g[2] + f[2] * g[9] + f[8] * g[3] + f[3] * g[8]
        + f[7] * g[4] + f[4] * g[7] + f[6] * g[5] + f[5] * g[6];
    out[12] = f[8] * g[4] + f[4] * g[8]
        + 2 * (f[9] * g[3] + f[3] * g[9] + f[7] * g[5] + f[5] * g[7])
        + f[6] * g[6];
    out[13] = f[9] * g[4] + f[4] * g[9] + f[8] * g[5] + f[5] * g[8]
        + f[7] * g[6] + f[6] * g[7];
    out[14] = f[8] * g[6] + f[6] * g[8]
        + LimbProducts.doubledSum(f[9], g[5], f[5] * g[9] + f[7] * g[7]);
    out[15] = f[9] * g[6] + f[6] * g[9] + f[8] * g[7] + f[7] * g[8];
    out[16] = 2 * (f[9] * g[7] + f[7] * g[9]) + f[8] * g[8];
    out[17] = f[9] * g[8] + f[8] * g[9];
    out[18] = (f[9] + f[9]) * g[9];
  }

  public static byte[] toBytes(long[] input) {
    // The input array is left unchanged because all work is done on this copy.
    long[] t = Arrays.copyOf(input, 10);

    // Two passes that move negative limbs into the next limb
    for (int j = 0; j < 2; j++) {
      for (int i = 0; i < 9; i++) {
        long limb = t[i];
        int bits = limbBits[i & 1];
        // For a negative limb, limb >> 31 & limb equals the limb, and shifting gives its floor
        // quotient; for a non-negative limb the carry is 0. For example, −5 with 26 bits gives
        // carry 1, so the limb becomes 2^26 − 5 and the next limb drops by 1.
        int carry = -(int) ((limb >> 31 & limb) >> bits);
        t[i] = limb + (carry << bits);
        t[i + 1] -= carry;
      }
      long limb = t[9];
      int carry = -(int) ((limb >> 31 & limb) >> 25);
      t[9] = limb + (carry << 25);
      // The borrow out of limb 9 wraps to limb 0 times 19, because 2^255 ≡ 19.
      t[0] -= carry * 19;
    }

    // The wrap may have made limb 0 negative again, so it gets one more borrow.
    long limb = t[0];
    int carry = -(int) ((limb >> 31 & limb) >> 26);
    t[0] = limb + (carry << 26);
    t[1] -= carry;

    for (int j = 0; j < 2; j++) {
      for (int i = 0; i < 9; i++) {
        long limb0 = t[i];
        // Masked carry passes leave each limb within its 26 or 25 bits.
        t[i] = masks[i & 1] & limb0;
        t[i + 1] += (int) (limb0 >> limbBits[i & 1]);
      }
    }

    long limb0 = t[9];
    t[9] = 0x1ffffffL & limb0;
    // Bits above limb 9's 25 bits are folded into limb 0 times 19.
    t[0] += (int) (limb0 >> 25) * 19;

    // All bits set when the value is not below the field modulus
    int mask = ~((int) t[0] - 67108845 >> 31);
    for (int i = 1; i < 10; i++) {
      // diff is all ones only when the limb equals its full mask. The shift-and steps and the
      // final diff & (diff + diff) leave the sign bit set only when all 32 bits were set, so >> 31
      // gives −1 or 0.
      int diff = ~((int) t[i] ^ masks[i & 1]);
      diff &= diff << 16;
      diff &= diff << 8;
      diff &= diff << 4;
      diff &= diff << 2;
      mask &= (diff & diff + diff) >> 31;
    }

    // Subtracts p limb by limb when the value is at least p, which leaves the canonical value; a
    // zero mask changes nothing.
    t[0] -= 0x3ffffed & mask;
    long high = 0x1ffffff & mask;
    t[1] -= high;
    for (int i = 2; i < 10; i += 2) {
      t[i] -= 0x3ffffff & mask;
      t[i + 1] -= high;
    }

    for (int i = 0; i < 10; i++) {
      t[i] = t[i] << shifts[i];
    }

    byte[] ret = new byte[32];
    for (int i = 0; i < 10; i++) {
      // Each shifted limb fits in 32 bits and is OR-ed into four bytes. Bytes shared by two
      // neighbouring limbs combine without overlap.
      ret[offsets[i]] |= t[i] & 0xff;
      ret[offsets[i] + 1] |= (t[i] >> 8) & 0xff;
      ret[offsets[i] + 2] |= (t[i] >> 16) & 0xff;
      ret[offsets[i] + 3] |= (t[i] >> 24) & 0xff;
    }
    return ret;
  }

  /**
   * Compares Bundles deeply: two nulls are equal, and one null is unequal to anything else.
   */
  public static boolean bundlesEqual(Bundle one, Bundle other) {
    if (one == null && other == null) {
      return true;
    }
    if (one == null || other == null) {
      return false;
    }
    if (one.size() != other.size()) {
      return false;
    }

    // Equal sizes plus every key of one present in the other means both hold the same key set.
    Set<String> keys = one.keySet();
    for (String key : keys) {
      // The containsKey check separates a missing key from a key mapped to null.
      if (!other.containsKey(key)) {
        return false;
      }
      Object oneValue = one.get(key);
      Object otherValue = other.get(key);
      if (oneValue == null || otherValue == null) {
        if (oneValue == null && otherValue == null) {
          continue;
        }
        return false;
      }
      // Nested Bundles are compared recursively; when only one value is a Bundle it falls through
      // to equals.
      if (oneValue instanceof Bundle && otherValue instanceof Bundle) {
        if (bundlesEqual((Bundle) oneValue, (Bundle) otherValue)) {
          continue;
        }
        return false;
      }
      // Arrays are compared element by element, since equals on arrays compares identity.
      if (oneValue.getClass().isArray()) {
        int length = Array.getLength(oneValue);
        if (!otherValue.getClass().isArray() || length != Array.getLength(otherValue)) {
          return false;
        } else {
          for (int i = 0; i < length; i++) {
            if (!ObjectUtil.equal(Array.get(oneValue, i), Array.get(otherValue, i))) {
              return false;
            }
          }
          continue;
        }
      }
      if (!oneValue.equals(otherValue)) {
        return false;
      }
    }

    return true;
  }
}
