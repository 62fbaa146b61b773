// Stand-in for the Mobile Ads native-ad loader (ad SDK, can't be had here): pairs a context with a
// loader service that never fills.
package adsdk;

import android.content.Context;

import adclient.AdLoaderAdapter;

public class AdLoader {
    public final Context context;
    public final AdLoaderAdapter loaderService;

    public AdLoader(Context context, AdLoaderAdapter loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }
}
