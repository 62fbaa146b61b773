package callbacks;

import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import app.background.DispatchTask;
import app.translator.ChatItem;
import kotlin.jvm.functions.Function1;
import welrario.malagasy.english.VoiceTranslator;

/**
 * A task's success handed to the Function1 target. Mode 26 is the voice screen's recognizer
 * result: the heard text becomes a sent chat line and is translated on a thread.
 */
public final class TaskListenerAdapter implements OnSuccessListener, ActivityResultCallback {
    public final Object target;
    public final int mode;

    public TaskListenerAdapter(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public final void onActivityResult(Object result) {
        VoiceTranslator voice = (VoiceTranslator) target;
        String text = heardText((ActivityResult) result);
        if (!text.isEmpty()) {
            voice.translateAdapter.addItem(new ChatItem(text, true));
            new Thread(new DispatchTask(text, 28, voice)).start();
        }
    }

    /** The recognizer's first result, trimmed; "" when it was cancelled or heard nothing. */
    public static String heardText(ActivityResult result) {
        Intent data = result.getData();
        ArrayList<String> heard = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        return heard == null || heard.isEmpty() ? "" : heard.get(0).trim();
    }
}
