package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes a JCA engine for the algorithm, from the provider when one is given. */
public interface KeyPairFactory {
    /**
     * A null provider means the algorithm is looked up without naming a provider.
     */
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
