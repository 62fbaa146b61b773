/*
 * Drives the update steps chosen by mode. Mode 0 takes the result of an update check: it launches
 * the update flow through the controller's launcher when availability is 2 and a pending intent
 * exists, or otherwise shows the restart dialog when the install status is 11. Mode 1, used by
 * that dialog, and any other mode, used by InstallStateListener's dialog, both ask the update
 * manager to complete the update and attach success and failure handlers. Mode 0 always returns
 * Unit; the others return the Task or null.
 */
package app.translator;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.util.Log;

import callbacks.TaskListenerAdapter;
import welrario.malagasy.english.MainActivity;
import welrario.malagasy.english.R;
import handlers.FailureHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import playupdate.UpdateInfo;
import playupdate.UpdateManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import update.AppUpdateController;

import com.google.android.gms.tasks.Task;

public final class UpdateResultAction implements Function1 {
    public final AppUpdateController controller;
    public final int mode;

    public UpdateResultAction(AppUpdateController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object result) {
        switch (mode) {
            case 0:
                UpdateInfo appUpdateInfo = (UpdateInfo) result;
                AppUpdateController controller = this.controller;

                // With availability 2 and a pending intent, the launch path returns Unit whatever
                // happens inside; without an intent the code falls through to the install status
                // check.
                if (appUpdateInfo.updateAvailability == 2) {
                    PendingIntent pendingIntent = appUpdateInfo.pendingIntent;
                    if (pendingIntent != null) {
                        try {
                            // Lets the SendIntentException handler below compile.
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            UpdateManager appUpdateManager = (UpdateManager) controller.updateManager;
                            if (appUpdateManager != null) {
                                // The flag is set before launching, so a second call with the same
                                // UpdateInfo does not start the flow twice; with no manager it
                                // stays unset.
                                if (!appUpdateInfo.intentUsed) {
                                    appUpdateInfo.intentUsed = true;
                                    IntentSender intent = pendingIntent.getIntentSender();
                                    // With a null fill-in intent and both flag masks and values at
                                    // 0, the intent is sent unchanged.
                                    IntentSenderRequest request = new IntentSenderRequest.Builder(intent).setFillInIntent(null).setFlags(0, 0).build();
                                    ((ActivityResultLauncher) controller.updateLauncher).launch(request);
                                }
                            }
                        } catch (IntentSender.SendIntentException e) {
                            Log.e("App Update Error", "SendIntentException: " + e.getMessage());
                        } catch (Exception e) {
                            // Failures are logged and not rethrown, so the caller still gets Unit.
                            Log.e("App Update Error", "Exception: " + e.getMessage());
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Status 11 is the case the code pairs with the update_ready message; any other
                // value is only logged.
                if (appUpdateInfo.installStatus == 11) {
                    MainActivity activity = (MainActivity) controller.activity;
                    String message = activity.getString(R.string.update_ready);
                    String string = activity.getString(R.string.restart);
                    // Mode 1 makes the dialog button complete the update through the branch below.
                    UpdateResultAction listener = new UpdateResultAction(controller, 1);

                    AppUpdateController.showUpdateDialog(controller, activity, message, string, listener);

                } else {
                    Log.e("App Update Status", "checkForAppUpdateAvailability: something else");
                }
                return Unit.INSTANCE;
            case 1:
                DialogInterface dialogInterface = (DialogInterface) result;
                AppUpdateController controller1 = this.controller;
                UpdateManager manager = (UpdateManager) controller1.updateManager;
                if (manager != null) {
                    // A null task attaches nothing and the method returns null.
                    Task completion = manager.completeUpdate();
                    if (completion != null) {
                        UpdateCompletedAction callback = new UpdateCompletedAction(0);
                        TaskListenerAdapter adapter = new TaskListenerAdapter(callback, 14);
                        Task task = completion.addOnSuccessListener(adapter);
                        if (task != null) {
                            // The value returned is the task with both listeners attached, so the
                            // caller can chain on it.
                            return task.addOnFailureListener(new FailureHandler(21));
                        }
                        return null;
                    }
                }
                return null;
            default:
                DialogInterface dialogInterface1 = (DialogInterface) result;
                AppUpdateController controller2 = this.controller;
                UpdateManager updateManager = (UpdateManager) controller2.updateManager;
                if (updateManager != null) {
                    // Same steps as mode 1; only the callback mode and the numbers given to the
                    // adapter and failure handler differ.
                    Task completion = updateManager.completeUpdate();
                    if (completion != null) {
                        UpdateCompletedAction callback = new UpdateCompletedAction(1);
                        TaskListenerAdapter adapter = new TaskListenerAdapter(callback, 15);
                        Task task = completion.addOnSuccessListener(adapter);
                        if (task != null) {
                            return task.addOnFailureListener(new FailureHandler(22));
                        }
                        return null;
                    }
                }
                return null;
        }
    }
}
