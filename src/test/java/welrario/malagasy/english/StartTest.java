/*
 * Checks the launch path: the splash writes default settings and hands over to the main screen
 * only after its exit slide. writeDefaults keeps a language already chosen, and each home button
 * starts its own screen.
 */
package welrario.malagasy.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.window.SplashScreenView;

import app.translator.SplashExitListener;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.animation.ValueAnimator;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashWritesDefaultsAndProceedsToMainOnceItsExitSlideEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences settings = splash.getSharedPreferences("New_MyApp_Settings", 0);
        assertEquals("en", settings.getString("lan1", null));
        assertEquals("Malagasy", settings.getString("str2", null));
        assertEquals("not", settings.getString("download", null));

        // Nothing is started before the exit callback, so the hand-over waits for the slide.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ValueAnimator.setDurationScale(0);
        new SplashExitListener(splash).onSplashScreenExit(new SplashScreenView(splash));
        shadowOf(Looper.getMainLooper()).idle();
        // The scale is static, so it is put back for any animation run afterwards.
        ValueAnimator.setDurationScale(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second proceed after the hand-over starts nothing.
        splash.proceed();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void defaultsDoNotOverwriteAChosenPair() {
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("New_MyApp_Settings", 0);
        // commit writes synchronously, so writeDefaults reads mg back.
        settings.edit().putString("lan1", "mg").commit();
        SplashActivity.writeDefaults(settings);
        assertEquals("mg", settings.getString("lan1", null));
        // Only the chosen key is kept; lan2, still unset, gets a default, so defaults are filled
        // per key.
        assertFalse(settings.getString("lan2", "").isEmpty());
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_open_offline, R.id.btn_open_voice, R.id.btn_open_chat, R.id.btn_open_offline_chat,
                R.id.btn_open_offline_voice, R.id.btn_open_history, R.id.btn_open_favorites};
        Class<?>[] screens = {OfflineTranslator.class, VoiceTranslator.class, ChatTranslator.class, OfflineChatTranslator.class,
                OfflineVoiceTranslator.class, HistoryActivity.class, FavoriteActivity.class};
        // The arrays pair by index. Each getNextStartedActivity takes the intent it returns, so
        // every check sees only its own click.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
