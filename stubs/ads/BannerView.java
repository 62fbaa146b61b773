// Stand-in for the Mobile Ads banner view the banner loaders build (ad SDK, can't be had here):
// never fills.
package ads;

import android.content.Context;

import adsdk.AdView;

public class BannerView extends AdView {
    public BannerView(Context context) {
        super(context);
    }
}
