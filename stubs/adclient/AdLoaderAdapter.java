// Stand-in for the Mobile Ads native-ad loader service (ad SDK, can't be had here): records each
// request it gets and never fills, so no listener is ever called.
package adclient;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoaderAdapter {
    /** Every request sent to any loader service, in order. */
    public static final List<AdRequest> sentRequests = Collections.synchronizedList(new ArrayList<>());

    public final FallbackAdListener listener;

    public AdLoaderAdapter(FallbackAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) throws RemoteException {
        sentRequests.add(request);
    }
}
