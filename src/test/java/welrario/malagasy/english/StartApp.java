/*
 * Drives the app through its launch path under Robolectric, with native graphics so drawn views
 * hold real pixels. start runs a local translate server, forces the splash exit, translates on the
 * main screen and clicks each home button in turn. open builds whichever activity was just started
 * and idles the main looper, and save renders its window to a PNG. The server stops in finally
 * even when a step throws.
 */
package welrario.malagasy.english;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.window.SplashScreenView;

import androidx.recyclerview.widget.RecyclerView;

import app.translator.SplashExitListener;
import com.sun.net.httpserver.HttpServer;
import server.TranslateServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app started in its host here the way a user starts it, from
 * the launcher through each screen of the home, with a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port actually bound is read back from the server on the next line rather than taken
        // from the argument.
        HttpServer server = TranslateServer.start(0);
        System.setProperty("translate.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            save(splash, "SplashActivity");
            // A scale of 0 makes animators end on their first frame, so the idle after the exit
            // call finishes the slide and starts the main screen.
            ValueAnimator.setDurationScale(0);
            new SplashExitListener(splash).onSplashScreenExit(new SplashScreenView(splash));
            idle();
            MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
            ((EditText) main.findViewById(R.id.et_main_input)).setText("Hello friend");
            main.findViewById(R.id.btn_translate).performClick();
            // The reply is posted back later, so each round sleeps 100 ms and idles the looper. It
            // stops at the first non-empty output or after 50 rounds, about 5 s, and goes on even
            // if the output is still empty.
            for (int i = 0; i < 50 && ((TextView) main.findViewById(R.id.tv_main_output)).length() == 0; i++) {
                sleep();
                idle();
            }
            System.out.println("translated \"Hello friend\": " + ((TextView) main.findViewById(R.id.tv_main_output)).getText());
            save(main, "MainActivity");
            int[] buttons = {R.id.btn_open_offline, R.id.btn_open_voice, R.id.btn_open_chat, R.id.btn_open_offline_chat,
                    R.id.btn_open_offline_voice, R.id.btn_open_history, R.id.btn_open_favorites};
            for (int button : buttons) {
                main.findViewById(button).performClick();
                Activity screen = open(shadowOf(main).getNextStartedActivity());
                // The offline screen accepts its download and translates before its screenshot,
                // which also puts a row in the history opened later in this loop.
                if (screen instanceof OfflineTranslator) {
                    translateOffline((OfflineTranslator) screen);
                }
                save(screen, screen.getClass().getSimpleName());
                // Opens the first history row; getChildAt(0) is null, and the click throws, if the
                // offline translation above left the list empty.
                if (screen instanceof HistoryActivity) {
                    ((RecyclerView) screen.findViewById(R.id.horizontal_list)).getChildAt(0).performClick();
                    save(open(shadowOf(screen).getNextStartedActivity()), "TranslateActivity");
                }
            }
        } finally {
            server.stop(0);
        }
    }

    /** Accepts the model download, as a user does, and translates "hello" into the history. */
    private static void translateOffline(OfflineTranslator offline) {
        OfflineTranslatorTest.press(DialogInterface.BUTTON_POSITIVE);
        OfflineTranslatorTest.translate(offline, "hello");
        System.out.println("translated \"hello\" offline: " + offline.tvOutput.getText());
    }

    /**
     * The class is loaded by the name in the intent's component, so the intent must be explicit,
     * and asSubclass throws if that class is not an Activity.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName(), true,
                StartApp.class.getClassLoader()).asSubclass(Activity.class), intent).setup().get();
        idle();
        System.out.println("opened " + activity.getClass().getSimpleName());
        return activity;
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // createBitmap rejects a zero width or height, so an unmeasured view still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it; the poll loop just carries on.
            Thread.currentThread().interrupt();
        }
    }
}
