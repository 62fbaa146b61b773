/*
 * Robolectric tests of the network-backed screens (MainActivity, VoiceTranslator, ChatTranslator)
 * and of the on-device chat and voice screens. Each test starts a local TranslateServer on a free
 * port and points the "translate.url" system property at it. It also writes the SplashActivity
 * defaults to the settings and clears the flags and models; teardown stops the server, clears the
 * property and resets again. Replies arrive asynchronously, so await polls every 10 ms, idling the
 * main looper, and fails after 10 s. Chat contents are compared as one string that marks sent
 * items with ">" and received items with "<".
 */
package welrario.malagasy.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.translator.ChatItem;
import app.translator.DatabaseHelper;
import app.translator.MessageAdapter;
import provider.RemoteConfigProvider;
import request.TranslationRequest;
import server.TranslateServer;
import translation.TranslationClient;

@RunWith(RobolectricTestRunner.class)
public class OnlineAndChatTranslatingTest {
    private HttpServer server;
    private SharedPreferences settings;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the URL.
        server = TranslateServer.start(0);
        System.setProperty("translate.url", "http://127.0.0.1:" + server.getAddress().getPort() + TranslateServer.PATH);
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("New_MyApp_Settings", 0);
        SplashActivity.writeDefaults(settings);
        // Resets before the test as well, in case an earlier test class left flags or downloaded
        // models behind.
        resetFlagsAndModels();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        System.clearProperty("translate.url");
        resetFlagsAndModels();
    }

    private static void resetFlagsAndModels() throws Exception {
        for (String key : new String[]{"other_appicon_tag", "app_topbanner_tag"}) {
            RemoteConfigProvider.getInstance().set(key, "");
        }
        TranslationClient.reset();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 s; passing it fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * For example, a sent "Hello friend" and a received "salama namana" give ">Hello
     * friend;<salama namana;".
     */
    private static String rows(MessageAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (Object item : adapter.items) {
            sb.append(((ChatItem) item).isSent ? ">" : "<").append(((ChatItem) item).text).append(';');
        }
        return sb.toString();
    }

    /** Clicks send and answers the recognizer's Intent with the heard text, as the host does. */
    private static Intent speak(Activity activity, String heard) {
        activity.findViewById(R.id.send).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the request in place, so receiveResult can answer it.
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard)));
        shadow.receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    /**
     * Idles once so the click's immediate work runs; it does not wait for a server reply.
     */
    private static void type(Activity activity, int input, int button, String text) {
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voiceResultAddsTranslatedRowAndSavesHistory() throws Exception {
        VoiceTranslator voice = Robolectric.buildActivity(VoiceTranslator.class).setup().get();
        // The heard text is trimmed both in the sent row and in the saved history row, and the
        // reply is saved with fav "0".
        Intent request = speak(voice, " Hello friend ");
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals("en-US", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        await(() -> voice.translateAdapter.getItemCount() == 2);
        assertEquals(">Hello friend;<salama namana;", rows(voice.translateAdapter));
        assertEquals("Hello friend|salama namana|en|mg|0", DatabaseUtils.stringForQuery(
                new DatabaseHelper(voice, "MY_DATABASE", null, 2).getReadableDatabase(),
                "select strlang1||'|'||strlang2||'|'||taglang1||'|'||taglang2||'|'||fav from translator", null));
        // A blank result adds no row, so the count stays at 2.
        speak(voice, "  ");
        assertEquals(2, voice.translateAdapter.getItemCount());
    }

    @Test
    public void serverDownShowsFailure() throws Exception {
        // With the server stopped, MainActivity shows the failed text in tvOutput, and the voice
        // screen shows a failed toast while keeping only the sent row.
        server.stop(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.et_main_input, R.id.btn_translate, "hello");
        await(() -> main.getString(R.string.failed).contentEquals(main.tvOutput.getText()));
        VoiceTranslator voice = Robolectric.buildActivity(VoiceTranslator.class).setup().get();
        speak(voice, "hello");
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(voice.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(">hello;", rows(voice.translateAdapter));
    }

    @Test
    public void voiceSwapTwiceReturnsThePair() {
        VoiceTranslator voice = Robolectric.buildActivity(VoiceTranslator.class).setup().get();
        voice.btnSwap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Malagasy", voice.tvLang1.getText().toString());
        assertEquals("English", voice.tvLang2.getText().toString());
        // One swap gives lan1 mg, lan2 en and speaklan1 mg-MG.
        assertEquals("mg|en|mg-MG", settings.getString("lan1", "") + "|" + settings.getString("lan2", "") + "|" + settings.getString("speaklan1", ""));
        voice.btnSwap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English", voice.tvLang1.getText().toString());
        assertEquals("en|mg|en-US|mg-MG", settings.getString("lan1", "") + "|" + settings.getString("lan2", "") + "|" + settings.getString("speaklan1", "") + "|" + settings.getString("speaklan2", ""));
    }

    @Test
    public void voiceClearChatDialogClearsOnOkKeepsOnCancel() {
        // The top-banner flag is on, so its container hides while the delete dialog is open and
        // reappears after either button.
        RemoteConfigProvider.getInstance().set("app_topbanner_tag", "come");
        VoiceTranslator voice = Robolectric.buildActivity(VoiceTranslator.class).setup().get();
        voice.translateAdapter.addItem(new ChatItem("hello", true));
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            shadowOf(voice).clickMenuItem(R.id.item_delete);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, voice.adTopViewContainer.getVisibility());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Cancel keeps the single item; OK clears it.
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE ? 1 : 0, voice.translateAdapter.getItemCount());
            assertEquals(View.VISIBLE, voice.adTopViewContainer.getVisibility());
            assertEquals(View.GONE, voice.adContainerView.getVisibility());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void voiceHomeReturnsToMainAndTestTagHidesPromo() {
        RemoteConfigProvider.getInstance().set("other_appicon_tag", "test");
        VoiceTranslator voice = Robolectric.buildActivity(VoiceTranslator.class).setup().get();
        assertEquals(View.GONE, voice.findViewById(R.id.img_appicon).getVisibility());
        shadowOf(voice).clickMenuItem(android.R.id.home);
        Intent next = shadowOf(voice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(voice.isFinishing());
    }

    @Test
    public void mainTranslatesTypedTextPassingUnknownWordsThrough() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blank input sends nothing and leaves the output empty, which is why no await is needed.
        type(main, R.id.et_main_input, R.id.btn_translate, "   ");
        assertEquals("", main.tvOutput.getText().toString());
        // Only "Good" is known: it becomes "tsara" while "morning" and the name pass through
        // unchanged.
        type(main, R.id.et_main_input, R.id.btn_translate, "Good morning Rakoto");
        await(() -> main.tvOutput.length() > 0);
        assertEquals("tsara morning Rakoto", main.tvOutput.getText().toString());
    }

    @Test
    public void chatTypedLineGetsTranslatedRowAndBlankSendsNothing() throws Exception {
        ChatTranslator chat = Robolectric.buildActivity(ChatTranslator.class).setup().get();
        // A blank line adds no row.
        type(chat, R.id.et_chat_input, R.id.send, "  ");
        assertEquals(0, chat.translateAdapter.getItemCount());
        type(chat, R.id.et_chat_input, R.id.send, " Thank you ");
        await(() -> chat.translateAdapter.getItemCount() == 2);
        assertEquals(">Thank you;<misaotra;", rows(chat.translateAdapter));
        // The adapter field is the one actually attached to translate_list.
        assertEquals(chat.translateAdapter, ((RecyclerView) chat.findViewById(R.id.translate_list)).getAdapter());
    }

    @Test
    public void offlineChatFailsBeforeDownloadThenTranslates() throws Exception {
        OfflineChatTranslator chat = Robolectric.buildActivity(OfflineChatTranslator.class).setup().get();
        // Before the model is downloaded, the sent row stays and a single failed toast appears.
        type(chat, R.id.et_chat_input, R.id.send, "water");
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(chat.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        TranslationClient.create(new TranslationRequest("en", "mg")).downloadModel();
        type(chat, R.id.et_chat_input, R.id.send, "big house");
        // After the download, the next line gets a reply, giving three rows: the earlier failed
        // "water" plus the new pair.
        await(() -> chat.translateAdapter.getItemCount() == 3);
        assertEquals(">water;>big house;<lehibe trano;", rows(chat.translateAdapter));
    }

    @Test
    public void offlineVoiceResultGetsTranslatedRow() throws Exception {
        // The model is downloaded before the activity starts, so the first result translates and
        // no toast appears.
        TranslationClient.create(new TranslationRequest("en", "mg")).downloadModel();
        OfflineVoiceTranslator voice = Robolectric.buildActivity(OfflineVoiceTranslator.class).setup().get();
        Intent request = speak(voice, "fish");
        assertEquals("en-US", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        await(() -> voice.translateAdapter.getItemCount() == 2);
        assertEquals(">fish;<trondro;", rows(voice.translateAdapter));
        assertNull(ShadowToast.getLatestToast());
    }
}
