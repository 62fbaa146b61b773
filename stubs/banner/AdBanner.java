// Stand-in for the Mobile Ads banner view of the offline screen (ad SDK, can't be had here): never
// fills.
package banner;

import android.content.Context;

import adsdk.AdView;

public class AdBanner extends AdView {
    public AdBanner(Context context) {
        super(context);
    }
}
