package app.background;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Mode 0 writes the app's profile on a new background thread; other modes do nothing.
 */
public final class DeferredTask implements Runnable {
    public final Context context;
    public final int mode;

    public DeferredTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            Context appContext = this.context;
            new Thread(() -> ProfileInstaller.writeProfile(appContext), "profile-writer").start();
        }
    }
}
