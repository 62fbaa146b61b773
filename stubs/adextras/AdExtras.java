// Stand-in for the Mobile Ads network extras helper (ad SDK, can't be had here): builds a request
// builder carrying the given extra, e.g. "collapsible" -> "top".
package adextras;

import java.util.AbstractMap;
import java.util.Map;

import requests.RequestBuilder;

public final class AdExtras {
    private AdExtras() {
    }

    public static Map.Entry<String, String> entry(String key, String value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    /** The same builder the plain request uses (kind 18), with the extra added. */
    public static RequestBuilder builderOf(Map.Entry<String, String> entry) {
        RequestBuilder builder = new RequestBuilder(18);
        builder.putExtra(entry.getKey(), entry.getValue());
        return builder;
    }
}
