// Stand-in for the Mobile Ads native ad (ad SDK, can't be had here): a loaded ad is just the view
// to show. Nothing here ever loads one.
package adclient;

import android.view.View;

public interface NativeAd {
    View getView();

    /** Told when a native ad has loaded. */
    interface LoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
