/*
 * Is given, through onError, a WebError holding a failed load's code and description.
 */
package app.ads3;

public interface UrlLoadListener {
    void onError(WebError error);
}
