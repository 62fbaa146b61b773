// Stand-in for the Mobile Ads call that makes a native-ad loader builder (ad SDK, can't be had
// here): makes a builder for the ad unit.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.Ka;

public class AdLoaderBuilderCall {
    public final String adUnitId;

    public AdLoaderBuilderCall(ClientApi clientApi, Context context, String adUnitId, Ka adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder call(Context context, boolean remote) {
        return new AdLoaderBuilder(context, adUnitId);
    }
}
