package translator;

import android.content.DialogInterface;

import welrario.malagasy.english.VoiceTranslator;

/**
 * The voice screen's clear dialog: 0 clears the chat, 1 cancels. Both close the dialog and bring
 * the banner containers back as their flags say.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final VoiceTranslator activity;
    public final int mode;

    public DialogButtonListener(VoiceTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            activity.translateAdapter.clearItems();
        }
        HistoryDialogListener.restoreBanners(activity.remoteConfig, "app_", activity.adTopViewContainer, activity.adContainerView);
        dialog.dismiss();
    }
}
