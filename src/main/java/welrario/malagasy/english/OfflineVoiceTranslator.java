/*
 * Keeps ChatTranslator's chat list and handler but replaces the input. sendClicked launches the
 * system speech recognizer in the language stored under speaklan1, and the launcher's callback
 * turns the heard text into a sent chat line through sent(). send() then dispatches a DispatchTask
 * with code 27 on a new thread. The parent's onCreate picks up this screen's layout through
 * layoutId().
 */
package welrario.malagasy.english;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import contract.ResultContract;

import app.background.DispatchTask;
import callbacks.TaskListenerAdapter;

/**
 * Speech input translated with the offline model, as a chat; the outcome comes back through
 * ResultHandler and ErrorRecorder.
 */
public final class OfflineVoiceTranslator extends ChatTranslator {
    /**
     * Registered as a field initializer, so it exists before onCreate as the result API requires;
     * an empty heard text adds no chat line.
     */
    public final ActivityResultLauncher<Object> speechLauncher = registerForActivityResult(new ResultContract(3), result -> {
        String text = TaskListenerAdapter.heardText((ActivityResult) result);
        if (!text.isEmpty()) {
            sent(text);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent inflates the voice layout through layoutId(), so both controls exist by the
        // time they are hidden below.
        super.onCreate(savedInstanceState);
        // The shared voice layout's swap and other-app controls have no job on this screen.
        findViewById(R.id.btnSwap).setVisibility(View.GONE);
        findViewById(R.id.img_appicon).setVisibility(View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_voice_translator;
    }

    @Override
    public void sendClicked() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Falls back to "1" when speaklan1 is absent; SplashActivity's defaults write en-US there
        // on first start.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, settings.getString("speaklan1", "1"));
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        speechLauncher.launch(intent);
    }

    @Override
    public void send(String text) {
        new Thread(new DispatchTask(this, 27, text)).start();
    }
}
