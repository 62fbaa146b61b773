// Stand-in for the Mobile Ads fallback loader's listener (ad SDK, can't be had here): no event ever
// comes.
package adclient;

public final class FallbackAdLoaderDelegate extends FallbackAdListener {
}
