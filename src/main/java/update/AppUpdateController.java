/*
 * Connects MainActivity to an in-app update manager. The constructor creates the manager and
 * registers an activity-result launcher that only logs the flow's result code.
 * registerForActivityResult must run before the activity starts, so the controller has to be built
 * during onCreate. start() then requests update info, sends success and failure to their handlers,
 * and registers for install-state changes.
 */
package update;

import android.util.Log;

import androidx.activity.result.contract.ActivityResultContracts;

import app.translator.DialogClickAction;
import app.translator.InstallStateListener;
import app.translator.UpdateResultAction;
import callbacks.TaskListenerAdapter;
import compat.AlertParams;
import dialog.AlertDialogBuilder;
import handlers.FailureHandler;
import kotlin.jvm.functions.Function1;
import playupdate.UpdateManager;
import welrario.malagasy.english.MainActivity;

/**
 * MainActivity's in-app update check: start() asks the manager for update info (handled by
 * UpdateResultAction in mode 0) and registers an InstallStateListener for install progress.
 */
public final class AppUpdateController {
    /**
     * The three fields are typed as Object, so users cast them back to their concrete types, as
     * start() does with updateManager.
     */
    public final Object activity;
    public final Object updateManager;
    public final Object updateLauncher;

    public AppUpdateController(MainActivity activity) {
        this.activity = activity;
        this.updateManager = UpdateManager.create(activity);
        this.updateLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> Log.i("App Update Status", "update flow result: " + result.getResultCode()));
    }

    public final void start() {
        UpdateManager manager = (UpdateManager) updateManager;
        // Success goes through a TaskListenerAdapter wrapping UpdateResultAction in mode 0, and
        // failure goes to a FailureHandler; neither blocks this call.
        manager.appUpdateInfo()
                .addOnSuccessListener(new TaskListenerAdapter(new UpdateResultAction(this, 0), 13))
                .addOnFailureListener(new FailureHandler(20));
        manager.listenerRegistry.register(new InstallStateListener(this));
    }

    /** A non-cancelable dialog with the message and one button that runs listener. */
    public static void showUpdateDialog(AppUpdateController controller, MainActivity activity, String message, String buttonText, Function1 listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertParams params = builder.params;
        params.message = message;
        // Because the dialog is not cancelable, back and outside taps do not close it, and its
        // single button is the only way out.
        params.cancelable = false;
        builder.setPositiveButton(buttonText, new DialogClickAction(listener, 0));
        builder.show();
    }
}
