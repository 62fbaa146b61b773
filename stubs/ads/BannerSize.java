// Stand-in for the Mobile Ads banner size (ad SDK, can't be had here): records the width only.
package ads;

import android.content.Context;

public final class BannerSize {
    public final int widthDp;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** An adaptive banner size for the given width in dp. */
    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
