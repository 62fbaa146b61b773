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
        OfflineTranslator a = activity;
        if (mode == 0) {
            String translated = (String) result;
            a.tvOutput.setText(translated);
            a.progressBar1.setVisibility(View.GONE);
            a.adapter.open();
            a.adapter.save(a.etInput.getText().toString().trim(), translated, a.settings.getString("lan1", "1"), a.settings.getString("lan2", "1"), "0");
        } else {
            a.settings.edit().putString("download", "yes").apply();
            a.loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
