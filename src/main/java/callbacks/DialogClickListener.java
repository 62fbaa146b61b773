/*
 * Answers the offline screen's prompt: mode 0 calls the screen's translate(), any other mode
 * closes the screen with finish(); which button was pressed is not looked at.
 */
package callbacks;

import android.content.DialogInterface;

import welrario.malagasy.english.OfflineTranslator;

/**
 * The offline screen's download prompt: 0 downloads the model, 1 closes the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final OfflineTranslator activity;
    public final int mode;

    public DialogClickListener(OfflineTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            activity.translate();
        } else {
            activity.finish();
        }
    }
}
