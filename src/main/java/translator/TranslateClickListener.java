/*
 * Dispatches on the mode fixed at construction. Copying reads the input field or the output view
 * into the system clipboard, sharing wraps the output in a plain-text send intent behind a
 * chooser, and speaking swaps in a fresh TextToSpeech engine whose SpeechInitListener works from
 * the tapped view. The last branch stores the current pair through the activity's helper. Every
 * branch then ends at the same interstitial call.
 */
package translator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import app.translator.SpeechInitListener;
import notices.BarMessage;
import welrario.malagasy.english.R;
import welrario.malagasy.english.TranslateActivity;

/**
 * The translate screen's buttons: 0 copies the input, 1 copies the output, 2 shares the output,
 * 3 speaks the output, 4 speaks the input and 5 adds the pair to the favourites.
 */
public final class TranslateClickListener implements View.OnClickListener {
    public final TranslateActivity activity;
    public final int mode;

    public TranslateClickListener(TranslateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
                // Modes 0 and 1 share this branch and the ternary picks the source view; for
                // example, mode 1 reads tvOutput.
                String text = (mode == 0 ? activity.etInput : activity.tvOutput).getText().toString();
                // Empty text shows a message and writes nothing, so the clipboard keeps whatever
                // it held before.
                if (text.isEmpty()) {
                    BarMessage.make(view, activity.getResources().getString(R.string.empty_string)).show();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("key", text));
                    BarMessage.make(view, activity.getResources().getString(R.string.copied)).show();
                }
                break;
            case 2:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.share));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.tvOutput.getText().toString());
                activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.share_via)));
                break;
            case 3:
                // The earlier engine is shut down before the field is overwritten, so repeated
                // taps do not leave old engines running; the field is null on the first tap.
                if (activity.textToSpeech2 != null) {
                    activity.textToSpeech2.shutdown();
                }
                activity.textToSpeech2 = new TextToSpeech(activity, new SpeechInitListener(activity, view, 1));
                break;
            case 4:
                if (activity.textToSpeech1 != null) {
                    activity.textToSpeech1.shutdown();
                }
                activity.textToSpeech1 = new TextToSpeech(activity, new SpeechInitListener(activity, view, 0));
                break;
            // Every mode above 4 lands here; the helper is opened before save, and the pair is
            // written from the activity's current texts and language tags with "1" as its last
            // value.
            default:
                activity.helper.open();
                activity.helper.save(activity.inputText, activity.outputText, activity.inputLangTag, activity.outputLangTag, "1");
                BarMessage.make(view, activity.getResources().getString(R.string.saved)).show();
                break;
        }
        // Runs after every branch, including the empty-text message, so each tap gives the
        // interstitial manager a chance to show an ad.
        activity.interstitialAdManager.showAd();
    }
}
