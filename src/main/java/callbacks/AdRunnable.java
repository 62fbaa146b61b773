/*
 * Loads one of the offline screen's banners into its container through HistoryTask.loadBanner and
 * stores the returned view on the activity; mode 0 is the top banner, any other mode the bottom
 * one.
 */
package callbacks;

import banner.AdBanner;
import translator.HistoryTask;
import welrario.malagasy.english.OfflineTranslator;
import welrario.malagasy.english.R;

/**
 * The offline screen's banners: 0 the top one, 1 the bottom one, collapsible when the matching
 * tapdown flag is "come".
 */
public final class AdRunnable implements Runnable {
    public final OfflineTranslator activity;
    public final int mode;

    public AdRunnable(OfflineTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            // The flag is matched ignoring case, so "Come" counts too; any other value passes null
            // instead of "top".
            String collapsible = activity.getRemoteConfig().getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come") ? "top" : null;
            activity.setAdTopView(HistoryTask.loadBanner(activity, activity.adTopViewContainer, new AdBanner(activity), R.string.admob_top_banner, collapsible));
        } else {
            // Same rule for the bottom flag, passing "bottom" or null.
            String collapsible = activity.getRemoteConfig().getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come") ? "bottom" : null;
            activity.setAdBottomView(HistoryTask.loadBanner(activity, activity.adContainerView, new AdBanner(activity), R.string.admob_bottom_banner, collapsible));
        }
    }
}
