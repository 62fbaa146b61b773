/*
 * Handles a finished offline task by mode: mode 0 puts the translation on screen and stores the
 * pair, any other mode records in settings that the model download is done and closes the loading
 * dialog.
 */
package app.translator;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welrario.malagasy.english.OfflineTranslator;

/**
 * The offline screen's successes: 0 shows the translation, hides the progress and saves the
 * pair to the history; 1 is the finished model download.
 */
public final class SuccessHandler implements Function1 {
    public final OfflineTranslator activity;
    public final int mode;

    public SuccessHandler(OfflineTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        if (mode == 0) {
            String translated = (String) result;
            activity.tvOutput.setText(translated);
            activity.progressBar1.setVisibility(View.GONE);
            // open() runs first so the adapter's database is set before save; the input is trimmed
            // and saved with fav "0", so an already stored pair keeps its row, and missing
            // language codes fall back to "1".
            activity.adapter.open();
            activity.adapter.save(activity.etInput.getText().toString().trim(), translated, activity.settings.getString("lan1", "1"), activity.settings.getString("lan2", "1"), "0");
        } else {
            activity.settings.edit().putString("download", "yes").apply();
            activity.loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
