package translator;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import adextras.AdExtras;
import ads.BannerRequest;
import ads.BannerSize;
import ads.BaseBannerView;
import mobileads.AdView;
import requests.RequestBuilder;
import welrario.malagasy.english.HistoryActivity;
import welrario.malagasy.english.R;

/**
 * The history screen's tasks: 0 loads the top banner, 1 the bottom banner, any other mode (the
 * first load, onResume and onRestart) reads the list again.
 */
public final class HistoryTask implements Runnable {
    public final HistoryActivity activity;
    public final int mode;

    public HistoryTask(HistoryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Puts the banner with the given unit into the container and loads it; collapsible, when not
     * null, asks for a collapsible banner anchored there.
     */
    public static <T extends BaseBannerView> T loadBanner(Activity activity, FrameLayout container, T adView, int unitId, String collapsible) {
        adView.setAdUnitId(activity.getResources().getString(unitId));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(BannerSize.adaptive(activity, (int) (metrics.widthPixels / metrics.density)));
        container.removeAllViews();
        container.addView(adView);
        adView.load(new BannerRequest(collapsible == null ? new RequestBuilder(18) : AdExtras.builderOf(AdExtras.entry("collapsible", collapsible))));
        return adView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.topAdView = loadBanner(activity, activity.adTopContainer, new AdView(activity), R.string.admob_top_banner, null);
                return;
            case 1:
                activity.bottomAdView = loadBanner(activity, activity.adBottomContainer, new AdView(activity), R.string.admob_bottom_banner, null);
                return;
            default:
                activity.loadHistory();
        }
    }
}
