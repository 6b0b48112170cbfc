package o6;

/**
 * Supplies the value of a setting.
 */
public interface a1_2 {

    Object zza_2();
}
