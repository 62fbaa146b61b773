/*
 * Creates, sizes and loads an adaptive banner for the VoiceTranslator screen each time it runs.
 * Mode 0 fills the top slot with the top ad unit in adTopViewContainer; any other mode fills the
 * bottom slot in adContainerView. Each run stores a new BannerView on the translator, sizes it to
 * the window width in dp, puts it in place of the container's old children, and loads a request
 * that is collapsible only when the matching remote config flag is "come" in any letter case.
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
import welrario.malagasy.english.VoiceTranslator;
import welrario.malagasy.english.R;
import requests.RequestBuilder;

public final class VoiceBannerLoader implements Runnable {
    public final VoiceTranslator translator;
    public final int mode;

    public VoiceBannerLoader(VoiceTranslator translator, int mode) {
        this.mode = mode;
        this.translator = translator;
    }

    @Override
    public final void run() {
        int i, j;
        // 0 picks the top banner and every other value the bottom one; i and j hold the width in
        // pixels for each branch.
        switch (mode) {
            case 0:
                VoiceTranslator translator = this.translator;
                (translator.topAdView = new BannerView(translator)).setAdUnitId(translator.getResources().getString(R.string.admob_top_banner));
                BaseBannerView adView2 = translator.topAdView;
                DisplayMetrics displayMetrics = translator.getResources().getDisplayMetrics();
                // API 30 and later read the current window bounds, which follow split-screen
                // window sizes; older versions use the full display width.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics windowMetrics = translator.getWindowManager().getCurrentWindowMetrics();
                    i = windowMetrics.getBounds().width();
                } else {
                    i = displayMetrics.widthPixels;
                }

                // A 720 px wide window at density 2.0 passes 360 dp; a fractional result such as
                // 411.43 is truncated to 411.
                adView2.setAdSize(BannerSize.adaptive(translator, (int) ((float) i / displayMetrics.density)));
                ViewGroup adContainer3 = translator.adTopViewContainer;
                // Emptying the container first leaves only the banner just created in it.
                adContainer3.removeAllViews();
                ViewGroup adContainer2 = translator.adTopViewContainer;
                adContainer2.addView(translator.topAdView);
                BannerRequest adRequest;
                // The comparison ignores case; any value other than "come" selects the plain
                // request.
                if (translator.remoteConfig.getString("app_topbanner_tapdown_tag").equalsIgnoreCase("come")) {
                    RequestBuilder extras = AdExtras.builderOf(AdExtras.entry("collapsible", "top"));
                    adRequest = new BannerRequest(extras);
                } else {
                    RequestBuilder extras = new RequestBuilder(18);
                    adRequest = new BannerRequest(extras);
                }

                BaseBannerView adView4 = translator.topAdView;
                adView4.load(adRequest);

                return;
            default:
                VoiceTranslator translator1 = this.translator;
                (translator1.bottomAdView = new BannerView(translator1)).setAdUnitId(translator1.getResources().getString(R.string.admob_bottom_banner));
                BaseBannerView adView6 = translator1.bottomAdView;
                DisplayMetrics displayMetrics1 = translator1.getResources().getDisplayMetrics();
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics windowMetrics1 = translator1.getWindowManager().getCurrentWindowMetrics();
                    j = windowMetrics1.getBounds().width();
                } else {
                    j = displayMetrics1.widthPixels;
                }

                // The bottom slot uses the same dp width: 1440 px at density 3.5 gives 411.43,
                // truncated to 411.
                adView6.setAdSize(BannerSize.adaptive(translator1, (int) ((float) j / displayMetrics1.density)));
                ViewGroup adContainer = translator1.adContainerView;
                adContainer.removeAllViews();
                ViewGroup adContainer4 = translator1.adContainerView;
                adContainer4.addView(translator1.bottomAdView);
                BannerRequest bottomRequest;
                if (translator1.remoteConfig.getString("app_bottombanner_tapdown_tag").equalsIgnoreCase("come")) {
                    // The collapse direction matches the slot: bottom here, top in the other
                    // branch.
                    RequestBuilder extras = AdExtras.builderOf(AdExtras.entry("collapsible", "bottom"));
                    bottomRequest = new BannerRequest(extras);
                } else {
                    RequestBuilder extras = new RequestBuilder(18);
                    bottomRequest = new BannerRequest(extras);
                }

                BaseBannerView adView7 = translator1.bottomAdView;
                // The request loads only after the view is sized and attached.
                adView7.load(bottomRequest);

                return;
        }
    }
}
