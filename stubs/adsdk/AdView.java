// Stand-in for the Mobile Ads banner view (ad SDK, can't be had here): never fills.
package adsdk;

import android.content.Context;

import ads.BaseBannerView;

public class AdView extends BaseBannerView {
    public AdView(Context context) {
        super(context);
    }
}
