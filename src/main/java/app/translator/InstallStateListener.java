/*
 * Reacts to install-state updates for the update flow run by AppUpdateController. Status 11 opens
 * the controller's update dialog with the update_downloaded message and a restart_now button whose
 * action, UpdateResultAction mode 2, completes the update. Status 4 removes this listener from the
 * update manager's registry, and every other status is only logged.
 */
package app.translator;

import android.util.Log;

import welrario.malagasy.english.MainActivity;
import welrario.malagasy.english.R;
import playupdate.UpdateManager;
import update.AppUpdateController;

import com.google.android.play.core.install.zza;

public final class InstallStateListener {
    public final AppUpdateController controller;

    public InstallStateListener(AppUpdateController controller) {
        this.controller = controller;
    }

    public final void handleInstallState(zza state) {
        AppUpdateController controller = this.controller;
        int status = state.installStatus();
        switch (status) {
            case 11:
                MainActivity activity = (MainActivity) controller.activity;
                String message2 = activity.getString(R.string.update_downloaded);
                String string2 = ((MainActivity) controller.activity).getString(R.string.restart_now);
                UpdateResultAction listener2 = new UpdateResultAction(controller, 2);

                AppUpdateController.showUpdateDialog(controller, activity, message2, string2, listener2);
                return;

            case 4:
                // Unregister this listener
                UpdateManager manager = (UpdateManager) controller.updateManager;
                if (manager != null) {
                    // The registry change holds the manager's lock, so it cannot interleave with
                    // other code that synchronizes on the same manager.
                    synchronized (manager) {
                        manager.listenerRegistry.unregister(this);
                    }
                    return;
                }
                return;

            default:
                // Log other states
                Log.i("App Update Status", "InstallStateUpdatedListener: state: " + status);
                return;
        }
    }

}
