/*
 * Orders byte arrays by ascending length; other argument types throw ClassCastException.
 */
package app.ads3;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
  @Override
  public final int compare(Object byteArray0, Object byteArray1) {
    return ((byte[]) byteArray0).length - ((byte[]) byteArray1).length;
  }
}
