// Stand-in for the Mobile Ads background executor (ad SDK, can't be had here): one daemon thread.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdThreads {
    public static final Executor background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-background");
        thread.setDaemon(true);
        return thread;
    });

    private AdThreads() {
    }
}
