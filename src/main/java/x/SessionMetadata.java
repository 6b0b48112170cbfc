package x;

/**
 * Metadata of a new session; y9.a_2 takes it and keeps nothing of it.
 */
public final class SessionMetadata {
}
