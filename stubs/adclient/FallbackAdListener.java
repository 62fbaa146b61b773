// Stand-in for the Mobile Ads ad-event listener (ad SDK, can't be had here): no event ever comes.
package adclient;

public class FallbackAdListener {
}
