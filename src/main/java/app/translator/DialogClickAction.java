/*
 * Handles a dialog button press in one of two ways chosen by mode: mode 0 passes the dialog to a
 * stored callback and then dismisses it, while any other mode only writes two log lines and leaves
 * the dialog open.
 */
package app.translator;

import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogClickAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Function1 listener = (Function1) target;
                // A null callback is skipped but the dialog is still dismissed; a target that is
                // not a Function1 throws ClassCastException on the cast above.
                if (listener != null) {
                    Task result = (Task) listener.invoke(dialog);
                }
                dialog.dismiss();
                break;
            default:
                Log.i("awesome_app_rating", "No feedback button clicked.");
                Log.i("awesome_app_rating", "No feedback button has no click listener.");
                break;
        }
    }
}
