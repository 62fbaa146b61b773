/*
 * Wraps a short Snackbar: make finds a parent starting from the given view, and show displays it.
 */
package notices;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short Snackbar with a message.
 */
public final class BarMessage {
    public final Snackbar snackbar;

    private BarMessage(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static BarMessage make(View view, String text) {
        // LENGTH_SHORT fixes the same duration for every message.
        return new BarMessage(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public final void show() {
        snackbar.show();
    }
}
