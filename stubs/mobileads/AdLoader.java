// Stand-in for the Mobile Ads native-ad loader under the list screens' names (ad SDK, can't be had
// here): a is the context, b the loader service.
package mobileads;

import android.content.Context;

import adclient.AdLoaderAdapter;

public final class AdLoader extends adsdk.AdLoader {
    public final Context a;
    public final AdLoaderAdapter b;

    public AdLoader(Context context, AdLoaderAdapter loaderService) {
        super(context, loaderService);
        a = context;
        b = loaderService;
    }
}
