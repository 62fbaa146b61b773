/*
 * Collects a dialog's params and up to two buttons, then create builds a CompatAlertDialog from
 * them and show creates and shows one in a single step; each create makes a new dialog, so the
 * builder can be reused.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.translator.DialogColorListener;
import compat.AlertParams;
import compat.CompatAlertDialog;

/**
 * Builds a CompatAlertDialog from params and the two buttons. Every dialog it creates gets
 * DialogColorListener, which colours the positive button when shown.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public final int style;
    public final AlertParams params = new AlertParams();
    private CharSequence positiveText, negativeText;
    private DialogInterface.OnClickListener positiveListener, negativeListener;

    /**
     * Style 0 lets the dialog take the context's default alert dialog theme.
     */
    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public final CompatAlertDialog create() {
        CompatAlertDialog dialog = new CompatAlertDialog(context, style);
        // The title is always set, even when null; message, icon and view are only set when given,
        // and an iconId of 0 means no icon.
        dialog.setTitle(params.title);
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.iconId != 0) {
            dialog.setIcon(params.iconId);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        // cancelable is true unless the caller changed it in params.
        dialog.setCancelable(params.cancelable);
        // A button is only added when its text was set; its listener may be null, and the button
        // still closes the dialog when pressed.
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setOnShowListener(new DialogColorListener(dialog));
        return dialog;
    }

    public final CompatAlertDialog show() {
        CompatAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
