/*
 * Holds a Tracker and five mutable int counters, with no logic.
 */
package app.ads3;

public final class CounterState {
    public final Tracker tracker = new Tracker();
    public int count1;
    public int count2;
    public int count3;
    public int count4;
    public int count5;
}
