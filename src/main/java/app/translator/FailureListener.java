/*
 * Shows a short toast with the failed string on the given activity whenever an offline translation
 * task reports failure.
 */
package app.translator;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import welrario.malagasy.english.R;

/**
 * A failed offline translation on a chat screen: a short failure message.
 */
public class FailureListener implements OnFailureListener {
    public final Activity activity;
    public final int mode;

    public FailureListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception itself is never shown; because onFailure is final, ErrorRecorder shows
        // this same toast.
        Toast.makeText(activity, activity.getString(R.string.failed), Toast.LENGTH_SHORT).show();
    }
}
