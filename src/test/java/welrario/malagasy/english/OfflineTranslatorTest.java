/*
 * Robolectric tests of OfflineTranslator, the on-device translation screen. start writes the
 * SplashActivity defaults plus a "download" value to the "New_MyApp_Settings" preferences. It can
 * also download the en→mg model through TranslationClient, and it drops any leftover snackbar
 * before building the activity. Translation completes asynchronously, so helpers poll progressBar1
 * or the input text, sleeping 10 ms and idling the main looper between checks. Results are read
 * from tvOutput, from snackbar text in the decor view, and from the single row of the "translator"
 * table. After each test, downloaded models, the static text size and the remote-config flags are
 * reset.
 */
package welrario.malagasy.english;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.translator.DatabaseHelper;
import provider.RemoteConfigProvider;
import request.TranslationRequest;
import state.TranslationState;
import translation.TranslationClient;

@RunWith(RobolectricTestRunner.class)
public class OfflineTranslatorTest {
    @After
    public void reset() {
        // Drops downloaded models, so each test starts without one unless start downloads it.
        TranslationClient.reset();
        // textSize is static and would otherwise keep a value changed by an earlier test.
        TranslationState.textSize = 20;
        for (String key : new String[]{"app_topbanner_tag", "other_appicon_tag", "other_app_link"}) {
            flag(key, "");
        }
    }

    static void flag(String key, String value) {
        RemoteConfigProvider.getInstance().set(key, value);
    }

    /**
     * With download "not" the activity asks whether to download; with "yes" and no model nothing
     * is downloaded, as the translation-failure test shows.
     */
    static OfflineTranslator start(String download, boolean model) {
        var s = RuntimeEnvironment.getApplication().getSharedPreferences("New_MyApp_Settings", 0);
        SplashActivity.writeDefaults(s);
        // commit writes synchronously, so the value is stored before the activity is built and
        // reads it.
        s.edit().putString("download", download).commit();
        if (model) {
            TranslationClient.create(new TranslationRequest("en", "mg")).downloadModel();
        }
        forgetSnackbar();
        return Robolectric.buildActivity(OfflineTranslator.class).setup().get();
    }

    /**
     * Drops the snackbar an earlier test left showing. Behind it a new snackbar would wait, held
     * only weakly by SnackbarManager, and a garbage collection then loses it.
     */
    static void forgetSnackbar() {
        try {
            // Clearing the static singleton field discards whatever queue the previous test's
            // snackbar left behind.
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A change in the library's internals then fails the test instead of passing
            // unnoticed.
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static void translate(OfflineTranslator a, String text) {
        a.etInput.setText(text);
        // click already idles the looper once; waitDone then covers work that finishes later.
        click(a, R.id.btn_search1);
        waitDone(a);
    }

    static void waitDone(OfflineTranslator a) {
        waitWhile(() -> a.progressBar1.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.progressBar1.getVisibility());
    }

    /**
     * Gives up after 500 rounds of 10 ms, about 5 s, without failing; callers assert on the state
     * afterwards.
     */
    static void waitWhile(BooleanSupplier busy) {
        for (int i = 0; i < 500 && busy.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            idle();
        }
    }

    static String out(OfflineTranslator a) {
        return a.tvOutput.getText().toString();
    }

    /**
     * False when no snackbar is on screen, or when it shows a different message.
     */
    static boolean shows(Activity a, int res) {
        TextView bar = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return bar != null && bar.getText().toString().equals(a.getString(res));
    }

    /**
     * Asserts there is exactly one row and joins its columns with "|", so a whole row compares as
     * one string; both the cursor and the helper are closed afterwards.
     */
    static String row() {
        try (var h = new DatabaseHelper(RuntimeEnvironment.getApplication(), "MY_DATABASE", null, 2);
                var c = h.getReadableDatabase().rawQuery("select strlang1||'|'||strlang2||'|'||taglang1||'|'||taglang2||'|'||fav from translator", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void downloadPromptOkDownloadsModelCancelCloses() {
        var a = start("not", false);
        // OK must store "yes" and download the model, and the loading dialog must be gone once it
        // finishes.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("yes", a.settings.getString("download", ""));
        assertFalse(a.loadingDialog.isShowing());
        translate(a, "hello");
        assertEquals("salama", out(a));

        var b = start("not", false);
        // Cancel on the same prompt finishes the activity.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(b.isFinishing());
    }

    @Test
    public void translatesTypedTextAndSavesHistory() {
        var a = start("yes", true);
        // The surrounding spaces are trimmed: both the output and the stored strlang1 use "Hello
        // friend".
        a.etInput.setText(" Hello friend ");
        a.findViewById(R.id.btn_search1).performClick();
        // The progress bar is visible right after the click, before any waiting.
        assertEquals(View.VISIBLE, a.progressBar1.getVisibility());
        waitDone(a);
        assertEquals("salama namana", out(a));
        // A typed translation is saved with fav "0".
        assertEquals("Hello friend|salama namana|en|mg|0", row());
    }

    @Test
    public void unknownWordsPassBlankGivesNothing() {
        var a = start("yes", true);
        // Unknown words and punctuation pass through unchanged; only "hello" is replaced.
        translate(a, "hello Toamasina!");
        assertEquals("salama Toamasina!", out(a));
        // Input of only spaces leaves the output empty.
        translate(a, "   ");
        assertEquals("", out(a));
    }

    @Test
    public void translationBeforeModelDownloadFails() {
        var a = start("yes", false);
        translate(a, "hello");
        // Without a model the output stays empty and the failed snackbar shows.
        assertEquals("", out(a));
        assertTrue(shows(a, R.string.failed));
    }

    @Test
    public void swapExchangesLanguagesAndDownloadsNewPair() {
        var a = start("yes", false);
        // Swapping with no model must leave the loading dialog closed and make mg→en translation
        // work, so the swap downloads the reversed pair.
        click(a, R.id.btnSwap);
        assertEquals("Malagasy", a.tvLang1.getText().toString());
        assertEquals("English", a.tvLang2.getText().toString());
        assertEquals("mg-MG", a.settings.getString("speaklan1", ""));
        assertFalse(a.loadingDialog.isShowing());
        translate(a, "salama");
        assertEquals("hello", out(a));
    }

    @Test
    public void swapTwiceRestoresPair() {
        var a = start("yes", true);
        click(a, R.id.btnSwap);
        click(a, R.id.btnSwap);
        assertEquals("English", a.tvLang1.getText().toString());
        assertEquals("en-US", a.settings.getString("speaklan1", ""));
        assertEquals("mg", a.settings.getString("lan2", ""));
    }

    @Test
    public void micResultFillsInputAndTranslates() {
        var a = start("yes", true);
        click(a, R.id.btn_microphone1);
        // peek leaves the request in place, so receiveResult below can match it to the activity's
        // pending request.
        var request = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("en-US", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        var heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("hello")));
        // The recognized text fills the input and starts a translation, which waitDone then waits
        // for.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, heard);
        idle();
        assertEquals("hello", a.etInput.getText().toString());
        waitDone(a);
        assertEquals("salama", out(a));
    }

    @Test
    public void speaksInputInLan1AndOutputInLan2() {
        var a = start("yes", true);
        // Only English is registered as available, so speaking the output in Malagasy reports it
        // as not supported.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        a.etInput.setText("hello");
        click(a, R.id.btn_to_mic_input);
        // The test fires onInit itself; the input is spoken only after that.
        shadowOf(a.getTextToSpeech1()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("hello", shadowOf(a.getTextToSpeech1()).getLastSpokenText());
        click(a, R.id.btn_to_mic_to_lan2);
        shadowOf(a.getTextToSpeech2()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertTrue(shows(a, R.string.language_not_supported));
    }

    @Test
    public void copyNeedsOutputThenCopiesIt() {
        var a = start("yes", true);
        // With empty output, copy shows the empty_string snackbar instead of writing to the
        // clipboard.
        click(a, R.id.btn_copy_input1);
        assertTrue(shows(a, R.string.empty_string));
        a.tvOutput.setText("salama");
        click(a, R.id.btn_copy_input1);
        var cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("salama", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesOutput() {
        var a = start("yes", true);
        a.tvOutput.setText("salama");
        click(a, R.id.btn_share_input);
        // Sharing starts a chooser, so the ACTION_SEND intent is found inside its EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("salama", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addToFavouritesMarksTranslatedPair() {
        var a = start("yes", true);
        translate(a, "hello");
        // Marking a favourite updates the row just saved to fav "1" rather than adding a second
        // row, since row() requires exactly one.
        click(a, R.id.btn_addtofavorites1);
        assertEquals("hello|salama|en|mg|1", row());
        assertTrue(shows(a, R.string.saved));
    }

    @Test
    public void clearEmptiesBothSides() {
        var a = start("yes", true);
        a.etInput.setText("hello");
        a.tvOutput.setText("salama");
        click(a, R.id.btn_remove1);
        // Joining both texts gives "" only if both sides were cleared.
        assertEquals("", a.etInput.getText().toString() + out(a));
    }

    @Test
    public void pasteBlankPromptsElseTranslates() {
        var a = start("yes", true);
        var cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip made only of spaces counts as blank: the prompt shows and the progress bar never
        // appears.
        cm.setPrimaryClip(ClipData.newPlainText("k", "  "));
        click(a, R.id.btn_paste1);
        assertTrue(shows(a, R.string.please_paste_something));
        assertEquals(View.GONE, a.progressBar1.getVisibility());
        cm.setPrimaryClip(ClipData.newPlainText("k", "good night"));
        click(a, R.id.btn_paste1);
        waitDone(a);
        assertEquals("tsara alina", out(a));
    }

    @Test
    public void cameraReadsImageTextAndTranslatesIt() throws Exception {
        var a = start("yes", true);
        var blank = new ByteArrayOutputStream();
        // A blank 60×20 grey image holds no text, and the check below expects both the input and
        // the output to end up empty.
        ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_BYTE_GRAY), "png", blank);
        pickImage(a, new ByteArrayInputStream(blank.toByteArray()));
        assertEquals("", a.etInput.getText().toString());
        assertEquals("", out(a));

        // The bundled test image must be read as "hello friend" and then translated.
        pickImage(a, getClass().getResourceAsStream("/words.png"));
        waitDone(a);
        assertEquals("hello friend", a.etInput.getText().toString());
        assertEquals("salama namana", out(a));
    }

    /**
     * Pre-filling "hello" lets waitWhile detect when recognition has written the input, whether
     * the result is text or empty.
     */
    private static void pickImage(OfflineTranslator a, InputStream image) {
        a.etInput.setText("hello");
        click(a, R.id.btn_camera1);
        var pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://images/1");
        // Robolectric's content resolver serves this stream for the URI that the picker result
        // carries.
        shadowOf(a.getContentResolver()).registerInputStream(uri, image);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitWhile(() -> a.etInput.getText().toString().equals("hello"));
    }

    @Test
    public void textSizeFromDefaultPrefs() {
        var c = RuntimeEnvironment.getApplication();
        // The size is stored as the string "30" under the key from prefs_old_text_size, in the
        // default preferences rather than the app's settings file.
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString(c.getString(R.string.prefs_old_text_size), "30").commit();
        var a = start("yes", true);
        // The expected size is 30 sp converted to pixels for the test display, with a tolerance of
        // 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, a.getResources().getDisplayMetrics());
        assertEquals(px, a.etInput.getTextSize(), 0.01);
        assertEquals(px, a.tvOutput.getTextSize(), 0.01);
    }

    @Test
    public void topBannerLoadsWhenFlagged() {
        flag("app_topbanner_tag", "come");
        var a = start("yes", true);
        assertEquals(View.VISIBLE, a.adTopViewContainer.getVisibility());
        // The top banner is the first child of its container, carries the top unit id, and the
        // other ad container stays hidden.
        assertSame(a.getAdTopView(), a.adTopViewContainer.getChildAt(0));
        assertEquals(a.getString(R.string.admob_top_banner), a.getAdTopView().adUnitId);
        assertEquals(View.GONE, a.adContainerView.getVisibility());
    }

    @Test
    public void promoIconHiddenForTestTagElseOpensLink() {
        // A "test" value hides the promo icon; otherwise a click opens the configured link.
        flag("other_appicon_tag", "test");
        assertEquals(View.GONE, start("yes", true).findViewById(R.id.img_appicon).getVisibility());
        flag("other_appicon_tag", "");
        flag("other_app_link", "https://example.org/app");
        var a = start("yes", true);
        click(a, R.id.img_appicon);
        assertEquals("https://example.org/app", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void backCloses() {
        var a = start("yes", true);
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
