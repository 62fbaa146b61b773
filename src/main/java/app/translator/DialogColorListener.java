/*
 * Recolours the dialog's alertController button text once the dialog is shown.
 */
package app.translator;

import android.content.DialogInterface;
import android.graphics.Color;

import compat.CompatAlertDialog;

public final class DialogColorListener implements DialogInterface.OnShowListener {
    public final CompatAlertDialog dialog;

    public DialogColorListener(CompatAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The string is read as #AARRGGBB, so the leading FF makes the colour fully opaque.
        dialog.alertController.button.setTextColor(Color.parseColor("#FF3700B3"));
    }

}
