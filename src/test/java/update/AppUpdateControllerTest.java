/*
 * Tests the app's in-app update handling by starting MainActivity, which builds the update
 * controller and calls start(). UpdateManager holds static state for these tests: the UpdateInfo
 * returned to the controller, a count of completeUpdate calls, and a registry of install-state
 * listeners. Each test sets that state if needed, starts the activity and idles the main looper so
 * the task callbacks run. It then reads the outcome from Robolectric's activity and dialog
 * shadows. The tests cover four cases: launching the update flow through the info's IntentSender,
 * the downloaded-update dialog, removing the listener on an install-state event, and the case with
 * no info.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.install.zza;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import playupdate.UpdateInfo;
import playupdate.UpdateManager;
import welrario.malagasy.english.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateControllerTest {
    /**
     * Runs both before and after each test, so info, counters and listeners set by one test never
     * reach the next.
     */
    @Before
    @After
    public void resetStandIn() {
        UpdateManager.reset();
    }

    /** Starts MainActivity, which builds the controller and runs start(), then runs the task callbacks. */
    private static ShadowActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The controller's work arrives as callbacks posted to the main looper; without idling,
        // nothing would be launched or shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity);
    }

    /**
     * The assertions read counters through this call, so they rely on create returning the same
     * state the controller used.
     */
    private static UpdateManager manager() {
        return UpdateManager.create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void availableUpdateLaunchesTheFlowOnce() {
        // Android 12 and later require PendingIntents to declare mutability, hence FLAG_IMMUTABLE.
        PendingIntent pending = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        UpdateManager.setUpdateInfo(new UpdateInfo(2, 0, pending));
        // getLastIntentSenderRequest records startIntentSenderForResult calls, which is how the
        // update flow is launched here.
        ShadowActivity.IntentSenderRequest launched = startMain().getLastIntentSenderRequest();
        assertNotNull(launched);
        // The launched sender must be the one taken from the info's PendingIntent.
        assertEquals(pending.getIntentSender(), launched.intentSender);
        // The same info delivered again (to a fresh start) is not launched a second time.
        assertNull(startMain().getLastIntentSenderRequest());
    }

    @Test
    public void downloadedUpdateDialogCompletesTheUpdate() {
        // No PendingIntent is given, because this case ends in a dialog rather than a launched
        // flow.
        UpdateManager.setUpdateInfo(new UpdateInfo(1, 11, null));
        startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click posts work to the looper, which must run before completeUpdateCalls is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager().completeUpdateCalls);
    }

    @Test
    public void installedStateUnregistersTheListener() {
        startMain();
        // Starting registers exactly one listener.
        assertEquals(1, manager().listenerRegistry.listeners.size());
        // Delivering the state built from 4 must make the controller remove its own listener,
        // leaving the registry empty.
        manager().listenerRegistry.deliver(new zza(4));
        assertTrue(manager().listenerRegistry.listeners.isEmpty());
    }

    @Test
    public void noUpdateShowsAndLaunchesNothing() {
        ShadowActivity main = startMain();
        // With no info set, no dialog is shown during this test, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(main.getLastIntentSenderRequest());
        assertEquals(0, manager().completeUpdateCalls);
    }
}
