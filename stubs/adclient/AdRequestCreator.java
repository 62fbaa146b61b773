// Stand-in for the Mobile Ads request parcel maker (ad SDK, can't be had here): nothing crosses a
// process here, so the request is sent as it is.
package adclient;

import android.content.Context;

public class AdRequestCreator {
    public static AdRequest create(Context context, AdRequest request) {
        return request;
    }
}
