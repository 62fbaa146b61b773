// Stand-in for the mediation ad SDK's fullscreen ad activity (ad SDK, can't be had here): only what DispatchTask calls.
package com.applovin.adview;

import android.app.Activity;

/**
 * b records the value it was handed on the activity.
 */
public class AppLovinFullscreenActivity extends Activity {
    public Long value;

    public static void b(AppLovinFullscreenActivity activity, Long value) {
        activity.value = value;
    }
}
