package compat;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * An appcompat AlertDialog whose alertController.button is its positive button once created.
 */
public final class CompatAlertDialog extends AlertDialog {
    public final Controller alertController = new Controller();

    public static final class Controller {
        public Button button;
    }

    public CompatAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getButton only returns the button once super.onCreate has built the layout; before
        // onCreate, or when no positive button was set, button stays null.
        alertController.button = getButton(BUTTON_POSITIVE);
    }
}
