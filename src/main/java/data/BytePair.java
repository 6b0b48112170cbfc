/*
 * A pair of ByteValue byte strings, read through two getters.
 */
package data;

public interface BytePair {
    ByteValue getFirst();
    ByteValue getSecond();
}
