// Stand-in for Firebase Remote Config (a Google service, can't be had here): the values the app
// reads by key, set through set(); an unset key reads "".
package config;

import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfig {
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public final String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public final void set(String key, String value) {
        values.put(key, value);
    }
}
