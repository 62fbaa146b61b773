package callbacks;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import notices.BarMessage;
import welrario.malagasy.english.OfflineTranslator;
import welrario.malagasy.english.R;

/**
 * Speaks once the offline screen's engine is ready: mode 1 the input with textToSpeech1 in lan1,
 * mode 0 the output with textToSpeech2 in lan2. A language the engine lacks shows a message.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final OfflineTranslator activity;
    public final int mode;

    public TtsInitListener(OfflineTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        TextToSpeech speaker = mode == 1 ? activity.getTextToSpeech1() : activity.getTextToSpeech2();
        String language = activity.settings.getString(mode == 1 ? "lan1" : "lan2", "1");
        int result = speaker.setLanguage(new Locale(String.valueOf(language)));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            BarMessage.make(activity.tvOutput, activity.getString(R.string.language_not_supported)).show();
        } else {
            String text = (mode == 1 ? activity.etInput.getText() : activity.tvOutput.getText()).toString();
            speaker.speak(text, TextToSpeech.QUEUE_FLUSH, null, "" + activity.hashCode());
        }
    }
}
