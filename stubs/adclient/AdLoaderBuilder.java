// Stand-in for the Mobile Ads native-ad loader builder (ad SDK, can't be had here): keeps the
// listener and builds a loader service that never fills.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.r9;

public final class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public r9 nativeListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(r9 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void addAdListener(r9 listener) throws RemoteException {
        setNativeAdListener(listener);
    }

    public AdLoaderAdapter build() throws RemoteException {
        return new AdLoaderAdapter(new FallbackAdListener());
    }
}
