// Stand-in for the Mobile Ads fallback loader service (ad SDK, can't be had here): used when
// building fails; records requests like any loader service and never fills.
package adclient;

public final class FallbackAdLoader extends AdLoaderAdapter {
    public FallbackAdLoader(FallbackAdLoaderDelegate delegate) {
        super(delegate);
    }
}
