// Stand-in for the offline screen's ad loader (ad SDK, can't be had here): load fetches nothing,
// it only counts the calls.
package loader;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    public int loadCalls;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void load() {
        loadCalls++;
    }
}
