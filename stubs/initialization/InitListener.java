// Stand-in for the Google Mobile Ads SDK's initialization listener (OnInitializationCompleteListener).
package initialization;

public interface InitListener {
    void onInitComplete(InitStatus initStatus);
}
