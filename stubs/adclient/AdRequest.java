// Stand-in for the Mobile Ads native-ad request (ad SDK, can't be had here): keeps the test device
// ids it was built with.
package adclient;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> testDeviceIds;

    public AdRequest(AdRequestBuilder builder) {
        testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }
}
