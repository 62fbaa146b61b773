package translator;

import mobileads.AdView;
import welrario.malagasy.english.FavoriteActivity;
import welrario.malagasy.english.R;

/**
 * The favourites screen's tasks: 2 loads the top banner, 3 the bottom banner, any other mode (the
 * first load, onResume and onRestart) reads the list again.
 */
public final class FavoriteTask implements Runnable {
    public final FavoriteActivity activity;
    public final int mode;

    public FavoriteTask(FavoriteActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2:
                activity.topAdView = HistoryTask.loadBanner(activity, activity.adTopContainer, new AdView(activity), R.string.admob_top_banner, null);
                return;
            case 3:
                activity.bottomAdView = HistoryTask.loadBanner(activity, activity.adBottomContainer, new AdView(activity), R.string.admob_bottom_banner, null);
                return;
            default:
                activity.loadFavorites();
        }
    }
}
