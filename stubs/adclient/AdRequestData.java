// Stand-in for the Mobile Ads native-ad request under the voice screen's name (ad SDK, can't be had
// here).
package adclient;

public final class AdRequestData extends AdRequest {
    public AdRequestData(AdRequestBuilder builder) {
        super(builder);
    }
}
