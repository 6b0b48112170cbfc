package na;

/**
 * A hook run with no argument.
 */
public interface o_2 {

    void b();
}
