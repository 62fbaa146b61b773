package app.translator;

import android.app.Activity;

/**
 * A failed offline translation on the offline voice screen; see FailureListener.
 */
public final class ErrorRecorder extends FailureListener {
    public ErrorRecorder(Activity activity, int mode) {
        super(activity, mode);
    }
}
