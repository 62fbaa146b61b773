// Stand-in for the Mobile Ads banner view of the list screens (ad SDK, can't be had here): never
// fills.
package mobileads;

import android.content.Context;

public class AdView extends adsdk.AdView {
    public AdView(Context context) {
        super(context);
    }
}
