/*
 * Tests the screen that shows one stored translation pair. start builds it from an intent carrying
 * both texts, the en and mg tags and a Fav of 0, and runs it to resumed; click, clip, shows and
 * snack let each test act and read the result. The remote banner flags and
 * TranslationState.textSize are static and outlive a test, so reset puts them back after each one.
 */
package welrario.malagasy.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.translator.DatabaseAdapter;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import provider.RemoteConfigProvider;
import state.TranslationState;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    private static final String[] FLAGS = {"app_topbanner_tag", "app_bottombanner_tag",
            "app_topbanner_tapdown_tag", "app_bottombanner_tapdown_tag"};

    @After
    public void reset() {
        // Clears all four banner flags so one test's flags do not reach the next.
        for (String key : FLAGS) {
            flag(key, "");
        }
        // Undoes the 31 set in showsThePairFromTheIntent.
        TranslationState.textSize = 20;
    }

    private static void flag(String key, String value) {
        RemoteConfigProvider.getInstance().set(key, value);
    }

    private static ActivityController<TranslateActivity> start(String input, String output) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("strLang1", input).putExtra("strLang2", output)
                .putExtra("tagLang1", "en").putExtra("tagLang2", "mg").putExtra("Fav", "0");
        OfflineTranslatorTest.forgetSnackbar();
        // setup takes the activity through create, start and resume; the controller is returned so
        // a test can drive later lifecycle steps.
        return Robolectric.buildActivity(TranslateActivity.class, intent).setup();
    }

    private static void click(TranslateActivity a, int id) {
        a.findViewById(id).performClick();
        // Idles after the click so work the handler posted, such as a snackbar, has run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clip(TranslateActivity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; this throws if nothing was ever copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string.
     * An EditText counts too, so typed input can match.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean snack(TranslateActivity a, int res) {
        // Idles first so a snackbar shown from a posted task is in the tree; one still visible
        // from an earlier click would also match.
        shadowOf(Looper.getMainLooper()).idle();
        return shows(a.getWindow().getDecorView(), a.getString(res));
    }

    @Test
    public void showsThePairFromTheIntent() {
        TranslationState.textSize = 31;
        TranslateActivity a = start("hello", "salama").get();
        assertTrue((a.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("hello", a.etInput.getText().toString());
        assertEquals("salama", a.tvOutput.getText().toString());
        // Text size is set in sp, so the expected pixels are 31 × scaledDensity; at a
        // scaledDensity of 1.5 that is 46.5 px.
        float px = 31 * a.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(px, a.etInput.getTextSize(), 0.01);
        assertEquals(px, a.tvOutput.getTextSize(), 0.01);
        // The names come from the tags en and mg, not from the strLang extras, which carry the
        // texts.
        assertEquals("English", a.tvLang1.getText().toString());
        assertEquals("Malagasy", a.tvLang2.getText().toString());
        assertFalse(a.findViewById(R.id.btnSwap).isEnabled());
    }

    @Test
    public void homeAndBackCloseTheScreen() {
        TranslateActivity a = start("hello", "salama").get();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The up arrow has no id here, so every ImageButton in the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(a.isFinishing());
        TranslateActivity b = start("hello", "salama").get();
        b.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void bannersFollowTheRemoteFlags() {
        // Flag values match come case-insensitively. COME shows the top banner, go leaves the
        // bottom one hidden, and the top tapdown come adds a collapsible top extra to its request.
        flag("app_topbanner_tag", "COME");
        flag("app_topbanner_tapdown_tag", "come");
        flag("app_bottombanner_tag", "go");
        TranslateActivity a = start("hello", "salama").get();
        assertEquals(View.VISIBLE, a.adTopViewContainer.getVisibility());
        assertEquals(1, a.adTopViewContainer.getChildCount());
        assertSame(a.topAdView, a.adTopViewContainer.getChildAt(0));
        assertEquals(a.getString(R.string.admob_top_banner), a.topAdView.adUnitId);
        assertEquals("top", a.topAdView.request.builder.extras.get("collapsible"));
        assertEquals(View.GONE, a.adContainerView.getVisibility());

        flag("app_topbanner_tag", "");
        // The flags are swapped round: there is no top banner, and Come shows a bottom one.
        // Without a bottom tapdown flag, its request carries no extras.
        flag("app_bottombanner_tag", "Come");
        TranslateActivity b = start("hello", "salama").get();
        assertEquals(View.GONE, b.adTopViewContainer.getVisibility());
        assertEquals(View.VISIBLE, b.adContainerView.getVisibility());
        assertSame(b.bottomAdView, b.adContainerView.getChildAt(0));
        assertTrue(b.bottomAdView.request.builder.extras.isEmpty());
    }

    @Test
    public void copiesTheInputAndRefusesAnEmptyOutput() {
        // The output is empty, so the header button copies the input while the output copy button
        // only warns and leaves hello on the clipboard.
        TranslateActivity a = start("hello", "").get();
        click(a, R.id.header_copy);
        assertEquals("hello", clip(a));
        assertTrue(snack(a, R.string.copied));
        click(a, R.id.btn_copy_input1);
        assertTrue(snack(a, R.string.empty_string));
        assertEquals("hello", clip(a));
    }

    @Test
    public void copiesAndSharesTheOutput() {
        TranslateActivity a = start("hello", "salama").get();
        click(a, R.id.btn_copy_input1);
        assertEquals("salama", clip(a));
        click(a, R.id.btn_share_input);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("salama", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speaksTheOutputAndRefusesAnUnsupportedInputLanguage() {
        // Only mg is made available, so the output, tagged mg, is spoken and the en input is
        // refused.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("mg"));
        TranslateActivity a = start("hello", "salama").get();
        click(a, R.id.btn_to_mic_to_lan2);
        ShadowTextToSpeech out = shadowOf(a.textToSpeech2);
        // onInit is fired by hand with SUCCESS; the speaking or the refusal follows from it.
        out.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("salama", out.getLastSpokenText());
        click(a, R.id.btn_to_mic_input);
        ShadowTextToSpeech in = shadowOf(a.textToSpeech1);
        in.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(in.getLastSpokenText());
        assertTrue(snack(a, R.string.language_not_supported));
    }

    @Test
    public void addsThePairToFavourites() {
        DatabaseAdapter db = new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
        // A matching row already exists with fav 0. The first click marks it rather than adding
        // one, and the new good/tsara pair is inserted, so two rows remain, both with fav 1.
        db.save("hello", "salama", "en", "mg", "0");
        TranslateActivity a = start("hello", "salama").get();
        click(a, R.id.btn_addtofavorites1);
        assertTrue(snack(a, R.string.saved));
        click(start("good", "tsara").get(), R.id.btn_addtofavorites1);
        try (Cursor c = db.database.rawQuery(
                "select strlang1, fav from translator order by _id", null)) {
            assertEquals(2, c.getCount());
            while (c.moveToNext()) {
                // The row's strlang1 is the failure message, naming the row that is not a
                // favourite.
                assertEquals(c.getString(0), "1", c.getString(1));
            }
        }
    }

    @Test
    public void bannersAndSpeechFollowTheLifecycle() {
        // Both banners are on and both speech buttons are clicked, so every object the lifecycle
        // checks exists before pause.
        flag("app_topbanner_tag", "come");
        flag("app_bottombanner_tag", "come");
        ActivityController<TranslateActivity> c = start("hello", "salama");
        TranslateActivity a = c.get();
        click(a, R.id.btn_to_mic_to_lan2);
        click(a, R.id.btn_to_mic_input);
        // Pause stops and shuts down both speech engines and pauses both banners; resume unpauses
        // the banners.
        c.pause();
        assertTrue(a.topAdView.paused && a.bottomAdView.paused);
        for (TextToSpeech t : new TextToSpeech[]{a.textToSpeech1, a.textToSpeech2}) {
            assertTrue(shadowOf(t).isStopped() && shadowOf(t).isShutdown());
        }
        c.resume();
        assertFalse(a.topAdView.paused || a.bottomAdView.paused);
        // From resumed, the controller must pass through pause and stop before destroy, which
        // destroys both banners.
        c.pause().stop().destroy();
        assertTrue(a.topAdView.destroyed && a.bottomAdView.destroyed);
    }
}
