/*
 * Takes text through its one callback, one string for each call.
 */
package app.ads3;

public interface TextSink {
    void onText(String text);
}
