package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed in-app update task; mode tells which task failed.
 */
public final class FailureHandler implements OnFailureListener {
    public final int mode;

    public FailureHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("App Update Error", "Update task failed (" + mode + "): " + e.getMessage());
    }
}
