/*
 * Handles two kinds of click by mode, casting target to match: mode 8 treats it as the voice
 * screen and swaps its languages, any other mode treats it as an OtherAppPromo and opens its
 * configured link.
 */
package callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import welrario.malagasy.english.R;
import welrario.malagasy.english.VoiceTranslator;
import work.OtherAppPromo;

/**
 * Mode 8 swaps the voice screen's languages (names, recognizer locales and codes). Modes 12 and 14
 * open the other-app promo's link.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClickListenerAdapter(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /** Exchanges the values of the two keys of each pair. */
    public static void swapLanguages(SharedPreferences settings) {
        SharedPreferences.Editor editor = settings.edit();
        // Both reads come from settings, not the editor, so each key gets the other's old value:
        // lan1 "en" and lan2 "mg" become "mg" and "en"; a missing key is written as "1".
        for (String key : new String[]{"str", "speaklan", "lan"}) {
            editor.putString(key + "1", settings.getString(key + "2", "1"));
            editor.putString(key + "2", settings.getString(key + "1", "1"));
        }
        editor.apply();
    }

    @Override
    public final void onClick(View view) {
        if (mode == 8) {
            VoiceTranslator voice = (VoiceTranslator) target;
            voice.btnSwap.startAnimation(AnimationUtils.loadAnimation(voice, R.anim.rotate_animator));
            swapLanguages(voice.settings);
            // The labels are read back after apply, which updates the in-memory settings at once,
            // so they show the swapped names.
            voice.tvLang1.setText(voice.settings.getString("str1", "1"));
            voice.tvLang2.setText(voice.settings.getString("str2", "1"));
            return;
        }
        OtherAppPromo promo = (OtherAppPromo) target;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promo.config.getString("other_app_link")));
        promo.activity.startActivity(intent);
    }
}
