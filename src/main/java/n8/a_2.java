package n8;

/**
 * Makes a new object on each call.
 */
public interface a_2 {

    Object e();
}
