package q3;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Makes a security engine for an algorithm, from the given provider or, when it is null, from
 * the installed ones.
 */
public interface EngineFactory {

    /**
     * A null provider means the installed providers are searched. Failure throws
     * NoSuchAlgorithmException.
     */
    Object a(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
