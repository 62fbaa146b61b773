// Stand-in for the Mobile Ads request builder (ad SDK, can't be had here): records the kind its
// caller passes and the network extras put on it.
package requests;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuilder {
    public final int kind;
    public final Map<String, String> extras = new LinkedHashMap<>();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }
}
