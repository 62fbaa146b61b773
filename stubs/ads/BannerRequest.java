// Stand-in for the Mobile Ads banner request (ad SDK, can't be had here): holds the builder it was
// made from, so its extras can be read.
package ads;

import requests.RequestBuilder;

public final class BannerRequest {
    public final RequestBuilder builder;

    public BannerRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
