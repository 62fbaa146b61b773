package work;

import android.app.Activity;

import config.RemoteConfig;
import provider.RemoteConfigProvider;

/**
 * The other-app promo shown as an icon: its icon and link come from the remote config.
 */
public final class OtherAppPromo {
    public final Activity activity;
    public final RemoteConfig config = RemoteConfigProvider.getInstance();

    public OtherAppPromo(Activity activity) {
        this.activity = activity;
    }
}
