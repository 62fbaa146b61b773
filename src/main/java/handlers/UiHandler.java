package handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.translator.DatabaseAdapter;

import app.translator.ChatItem;
import app.translator.MessageAdapter;
import state.TranslationState;
import welrario.malagasy.english.ChatTranslator;
import welrario.malagasy.english.MainActivity;
import welrario.malagasy.english.R;
import welrario.malagasy.english.VoiceTranslator;

/**
 * Gets an online translation's outcome on the main thread: message 0 shows
 * TranslationState.translatedText, any other message a failure. Mode 4 is the voice screen, 23
 * the chat screen and 24 MainActivity.
 */
public final class UiHandler extends Handler {
    public final Object activity;
    public final int mode;

    public UiHandler(Object activity, Looper looper, int mode) {
        super(looper);
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Adds the translation as a received chat line and saves it, with the last sent line, to the
     * history in the current language pair.
     */
    public static void received(Context context, MessageAdapter adapter, SharedPreferences settings, String translated) {
        String sent = "";
        for (Object item : adapter.items) {
            if (((ChatItem) item).isSent) {
                sent = ((ChatItem) item).text;
            }
        }
        adapter.addItem(new ChatItem(translated, false));
        new DatabaseAdapter(context).open().save(sent, translated, settings.getString("lan1", "1"), settings.getString("lan2", "1"), "0");
    }

    @Override
    public final void handleMessage(Message message) {
        String translated = TranslationState.translatedText;
        if (mode == 24) {
            MainActivity main = (MainActivity) activity;
            main.tvOutput.setText(message.what == 0 ? translated : main.getString(R.string.failed));
            return;
        }
        Context context = (Context) activity;
        if (message.what != 0) {
            Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show();
        } else if (mode == 4) {
            received(context, ((VoiceTranslator) activity).translateAdapter, ((VoiceTranslator) activity).settings, translated);
        } else {
            received(context, ((ChatTranslator) activity).translateAdapter, ((ChatTranslator) activity).settings, translated);
        }
    }
}
