package o6;

/**
 * Supplies the value of a setting.
 */
public interface SettingSupplier {

    /**
     * Returns the value as Object; callers cast it to the setting's type.
     */
    Object zza_2();
}
