// Stand-in for the Mobile Ads request builder of the native ad (ad SDK, can't be had here).
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
}
