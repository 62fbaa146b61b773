// Stand-in for the ad SDK setup helper (ad SDK, can't be had here): init only records that it ran.
package adsupport;

import android.app.Activity;

public final class AdHelper {
    public final Activity activity;
    public boolean initialized;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        initialized = true;
    }
}
