// Stand-in for the interstitial ad manager (ad SDK, can't be had here): never shows an ad, only
// counts the calls.
package interstitial;

import android.app.Activity;

public final class InterstitialAdManager {
    public final Activity activity;
    public int showCalls;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void showAd() {
        showCalls++;
    }
}
