// Stand-in for the performance-monitoring SDK's shared-prefs holder (Firebase perf, not built here): only what DispatchTask uses.
package app.perf;

import android.content.SharedPreferences;

/**
 * Holds the prefs once they have been opened; null until then.
 */
public class PrefsHolder {
    public SharedPreferences preferences;
}
