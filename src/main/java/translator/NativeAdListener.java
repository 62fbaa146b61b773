package translator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.data.l_2;

import adclient.NativeAd;
import welrario.malagasy.english.R;

/**
 * Places a loaded native ad into a dialog's view: its native_ad_frame is emptied and gets the ad's
 * view. The holder keeps the ad last placed.
 */
public class NativeAdListener implements NativeAd.LoadedListener {
    public final View dialogView;
    public final LayoutInflater inflater;
    public final l_2 adHolder;
    public final int mode;

    public NativeAdListener(View dialogView, LayoutInflater inflater, l_2 adHolder, int mode) {
        this.dialogView = dialogView;
        this.inflater = inflater;
        this.adHolder = adHolder;
        this.mode = mode;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        adHolder.ad = ad;
        ViewGroup frame = dialogView.findViewById(R.id.native_ad_frame);
        View adView = ad.getView();
        // A view can have one parent only, so it leaves any earlier one first.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frame.removeAllViews();
        frame.addView(adView);
    }
}
