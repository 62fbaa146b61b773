// Stand-in for the Mobile Ads task that makes a native-ad loader builder (ad SDK, can't be had
// here): the same call under the name the list screens use.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.Ka;

public final class AdLoaderBuilderTask extends AdLoaderBuilderCall {
    public AdLoaderBuilderTask(ClientApi clientApi, Context context, String adUnitId, Ka adapterCreator) {
        super(clientApi, context, adUnitId, adapterCreator);
    }

    public AdLoaderBuilder run(Context context, boolean remote) {
        return call(context, remote);
    }
}
