package x;

/**
 * Metadata of a new session; y9.PerfSession takes it and keeps nothing of it.
 */
public final class SessionMetadata {
}
