/*
 * Speaks a text field aloud once a TextToSpeech engine finishes starting. Mode 0 uses the
 * activity's textToSpeech1 with inputLangTag and reads etInput; any other mode uses textToSpeech2
 * with outputLangTag and reads tvOutput. If the language cannot be used, a language_not_supported
 * bar message appears, anchored to the stored view.
 */
package app.translator;

import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import welrario.malagasy.english.TranslateActivity;
import welrario.malagasy.english.R;
import notices.BarMessage;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final View view;
    public final TranslateActivity activity;
    public final int mode;

    public SpeechInitListener(TranslateActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onInit(int status) {
        View view = this.view;
        // The engine is read from the activity field, not passed in, so that field must already
        // hold the engine this listener was registered with when onInit runs.
        switch (mode) {
            case 0:
                TranslateActivity activity = this.activity;
                // 0 is TextToSpeech.SUCCESS; a failed start is ignored with no message.
                if (status == 0) {
                    TextToSpeech speaker = activity.textToSpeech1;
                    int languageResult = speaker.setLanguage(new Locale(String.valueOf(activity.inputLangTag)));
                    // setLanguage returns -1 for missing language data and -2 for an unsupported
                    // language; every other result counts as usable.
                    if (languageResult != -2 && languageResult != -1) {
                        AppCompatTextView input = activity.etInput;
                        String text = input.getText().toString();
                        // The id comes from the activity's hash, so every utterance from one
                        // activity shares it.
                        String utteranceId = "" + activity.hashCode();
                        TextToSpeech speaker2 = activity.textToSpeech1;
                        // Queue mode 0 is QUEUE_FLUSH, which drops anything still being spoken
                        // before starting this text.
                        speaker2.speak(text, 0, null, utteranceId);
                    } else {
                        BarMessage snack = BarMessage.make(view, activity.getResources().getString(R.string.language_not_supported));
                        snack.show();
                    }
                }
                break;
            default:
                TranslateActivity translateActivity = this.activity;
                if (status == 0) {
                    TextToSpeech speaker = translateActivity.textToSpeech2;
                    int languageResult = speaker.setLanguage(new Locale(String.valueOf(translateActivity.outputLangTag)));
                    if (languageResult != -2 && languageResult != -1) {
                        AppCompatTextView output = translateActivity.tvOutput;
                        String text = output.getText().toString();
                        String utteranceId = "" + translateActivity.hashCode();
                        TextToSpeech speaker2 = translateActivity.textToSpeech2;
                        speaker2.speak(text, 0, null, utteranceId);
                    } else {
                        BarMessage snack = BarMessage.make(view, translateActivity.getResources().getString(R.string.language_not_supported));
                        snack.show();
                    }
                }
        }
    }
}
