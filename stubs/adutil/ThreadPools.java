// Stand-in for the Mobile Ads thread pools (ad SDK, can't be had here): the background executor is
// AdThreads.background.
package adutil;

import java.util.concurrent.Executor;

public final class ThreadPools {
    public static final Executor backgroundExecutor = AdThreads.background;

    private ThreadPools() {
    }
}
