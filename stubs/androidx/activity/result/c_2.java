// Stand-in for the Google Mobile Ads SDK's full screen content callback (FullScreenContentCallback),
// under the name the app's code gives it: j() when the ad is dismissed, k() when it is shown.
package androidx.activity.result;

public abstract class c_2 {
    public void j() {
    }

    public void k() {
    }
}
