/*
 * Fluent request builder: setters, build and reset return a MediaRequestBuilder for chaining,
 * isReady and isClosed report state, and getResult returns a RequestResult.
 */
package app.ads3;

import client.RequestListener;

public interface MediaRequestBuilder {
    MediaRequestBuilder setTimeout(int timeoutMs);
    MediaRequestBuilder setEnabled(boolean enabled);
    MediaRequestBuilder setListener(RequestListener listener);
    MediaRequestBuilder setLanguage(String language);
    MediaRequestBuilder setRegion(String region);
    boolean isReady();
    boolean isClosed();
    MediaRequestBuilder setHeaders(HeaderSet registry);
    MediaRequestBuilder build();
    MediaRequestBuilder reset();
    RequestResult getResult();
}
