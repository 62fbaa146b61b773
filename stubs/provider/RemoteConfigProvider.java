// Stand-in for Firebase Remote Config's instance accessor (a Google service, can't be had here).
package provider;

import config.RemoteConfig;

public final class RemoteConfigProvider {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfigProvider() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }
}
