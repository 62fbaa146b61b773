// Stand-in for the mobile ads SDK's logger (ad SDK, can't be had here): only what OverlayLauncher calls.
package app.adsdk;

import android.util.Log;

/**
 * log writes the message to the Android log.
 */
public class AdLog {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
