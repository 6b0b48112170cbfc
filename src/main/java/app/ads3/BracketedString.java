/*
 * Holds a string and a mode; as a Consumer it passes the string to a TextSink, and in mode 1
 * toString wraps it in angle brackets.
 */
package app.ads3;

public final class BracketedString implements Consumer {
    public final String text;
    public final int mode;

    public BracketedString(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void accept(Object input) {
        ((TextSink) input).onText(text);
    }

    @Override
    public final String toString() {
        // Only mode 1 gets the bracketed form, and any other mode falls back to Object's default
        // toString.
        switch (mode) {
            case 1:
                return "<" + text + ">";
            default:
                return super.toString();
        }
    }
}
