/*
 * Receives a Period's prepared notice and its requests to continue loading.
 */
package app.ads3;

public interface PeriodCallback {
    void onPrepared(Period period);
    void onContinueLoadingRequested(LoadSource source);
}
