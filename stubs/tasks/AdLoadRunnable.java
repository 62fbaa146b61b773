// Stand-in for the Mobile Ads background native-ad load (ad SDK, can't be had here): sends the
// request to the loader's service, which never fills.
package tasks;

import android.os.RemoteException;

import adclient.AdRequest;
import adclient.AdRequestCreator;
import adsdk.AdLoader;
import adutil.AdLog;

public final class AdLoadRunnable implements Runnable {
    public final AdLoader adLoader;
    public final int mode;
    public final AdRequest request;

    public AdLoadRunnable(AdLoader adLoader, int mode, AdRequest request) {
        this.adLoader = adLoader;
        this.mode = mode;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.loaderService.loadAd(AdRequestCreator.create(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
