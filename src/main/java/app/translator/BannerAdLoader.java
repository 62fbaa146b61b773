/*
 * Creates, sizes and loads one adaptive banner for TranslateActivity each time it runs, replacing
 * the banner that slot held. Mode 0 fills the top slot (topAdView in adTopViewContainer, top ad
 * unit); any other mode fills the bottom slot (bottomAdView in adContainerView, bottom ad unit).
 * Each branch stores a fresh BannerView on the activity, sizes it to the window width in dp, swaps
 * it into its container and loads a request whose extras depend on a remote config flag. The
 * activity's containers and remoteConfig must be set before run is called.
 */
package app.translator;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import adextras.AdExtras;
import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;
import welrario.malagasy.english.TranslateActivity;
import welrario.malagasy.english.R;
import requests.RequestBuilder;

public final class BannerAdLoader implements Runnable {
    public final TranslateActivity activity;
    public final int mode;

    public BannerAdLoader(TranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 selects the top banner; every other value, not just 1, falls to the bottom
        // branch.
        switch (mode) {
            case 0: {
                TranslateActivity activity = this.activity;
                (activity.topAdView = new BannerView(activity)).setAdUnitId(activity.getResources().getString(R.string.admob_top_banner));
                BaseBannerView adView = activity.topAdView;
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int width;
                // On API 30 and later the width comes from the current window bounds, which can be
                // narrower than the display in split-screen; older versions use the display width.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    width = windowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }
                // Adaptive sizing takes dp: 1080 px at density 2.625 gives 411.43, and the int
                // cast truncates it to 411.
                adView.setAdSize(BannerSize.adaptive(activity, (int) ((float) width / displayMetrics.density)));
                ViewGroup container = activity.adTopViewContainer;
                // Clearing first stops banners from earlier runs piling up beside the new one.
                container.removeAllViews();
                ViewGroup container2 = activity.adTopViewContainer;
                container2.addView(activity.topAdView);
                BannerRequest adRequest;
                // The match ignores case, so "COME" also turns on the collapsible request; any
                // other value gives the plain request.
                if (activity.remoteConfig.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    RequestBuilder extras = AdExtras.builderOf(AdExtras.entry("collapsible", "top"));
                    adRequest = new BannerRequest(extras);
                } else {
                    RequestBuilder extras = new RequestBuilder(18);
                    adRequest = new BannerRequest(extras);
                }

                BaseBannerView loadedView = activity.topAdView;
                // Loading starts only after the view has its size and sits in its container.
                loadedView.load(adRequest);
                return;
            }
            default: {
                TranslateActivity activity = this.activity;
                (activity.bottomAdView = new BannerView(activity)).setAdUnitId(activity.getResources().getString(R.string.admob_bottom_banner));
                BaseBannerView adView = activity.bottomAdView;
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                int width;
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                    width = windowMetrics.getBounds().width();
                } else {
                    width = displayMetrics.widthPixels;
                }

                adView.setAdSize(BannerSize.adaptive(activity, (int) ((float) width / displayMetrics.density)));
                ViewGroup container = activity.adContainerView;
                container.removeAllViews();
                ViewGroup container2 = activity.adContainerView;
                container2.addView(activity.bottomAdView);
                BannerRequest adRequest;
                if (activity.remoteConfig.getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    RequestBuilder extras = AdExtras.builderOf(AdExtras.entry("collapsible", "bottom"));
                    adRequest = new BannerRequest(extras);
                } else {
                    RequestBuilder extras = new RequestBuilder(18);
                    adRequest = new BannerRequest(extras);
                }

                BaseBannerView loadedView = activity.bottomAdView;
                loadedView.load(adRequest);
                return;
            }
        }
    }
}
