package app.translator;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import callbacks.TaskListenerAdapter;
import notices.BarMessage;
import textrecognition.TextRecognizer;
import welrario.malagasy.english.OfflineTranslator;
import welrario.malagasy.english.R;

/**
 * The offline screen's failures and picker results: 0 the model download failed, 1 the
 * translation failed; 2 a picked image goes through the text recognizer and 3 the speech
 * recognizer's text, each into the input and translated.
 */
public final class FailureHandler implements OnFailureListener, ActivityResultCallback {
    public final OfflineTranslator activity;
    public final int mode;

    public FailureHandler(OfflineTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        BarMessage.make(activity.tvOutput, activity.getString(R.string.failed)).show();
        if (mode == 0) {
            activity.loadingDialog.dismiss();
        } else {
            activity.progressBar1.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        if (mode == 2) {
            if (result != null) {
                TextRecognizer.process(activity, (Uri) result).addOnSuccessListener(this::translate);
            }
        } else {
            translate(TaskListenerAdapter.heardText((ActivityResult) result));
        }
    }

    private void translate(String text) {
        activity.etInput.setText(text);
        if (!text.trim().isEmpty()) {
            activity.btnSearch.performClick();
        }
    }
}
