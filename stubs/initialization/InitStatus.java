// Stand-in for the Google Mobile Ads SDK's initialization status (InitializationStatus), handed to
// the init listener once the SDK has started.
package initialization;

public final class InitStatus {
}
