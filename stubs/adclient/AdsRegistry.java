// Stand-in for the Mobile Ads registry (ad SDK, can't be had here): its flags are the client flag
// reader.
package adclient;

public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final ClientFlags.Reader flags = ClientFlags.instance.flagReader;

    private AdsRegistry() {
    }
}
