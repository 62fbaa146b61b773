package callbacks;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import welrario.malagasy.english.MainActivity;

/**
 * Back press of a screen, doing what its home item does: mode 11 (voice screen) returns to
 * MainActivity, every other mode closes the screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public BackPressCallback(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        if (mode == 11) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
