// Stand-in for the Mobile Ads client API handle (ad SDK, can't be had here): carries nothing.
package adclient;

public final class ClientApi {
}
