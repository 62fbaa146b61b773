package welrario.malagasy.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.translator.SplashExitListener;
import app.translator.SplashStartTask;

/**
 * The launcher: writes the English -> Malagasy language defaults on the first start, then hands
 * on to MainActivity when the splash ends.
 */
public final class SplashActivity extends AppCompatActivity {
    private boolean proceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        writeDefaults(getSharedPreferences("New_MyApp_Settings", 0));
        if (Build.VERSION.SDK_INT >= 31) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashStartTask(this, 0), 1000);
        }
    }

    /** The language pair and the offline model state, each written only when absent. */
    public static void writeDefaults(SharedPreferences settings) {
        String[][] defaults = {{"lan1", "en"}, {"lan2", "mg"}, {"str1", "English"}, {"str2", "Malagasy"},
                {"speaklan1", "en-US"}, {"speaklan2", "mg-MG"}, {"download", "not"}};
        SharedPreferences.Editor editor = settings.edit();
        for (String[] entry : defaults) {
            if (!settings.contains(entry[0])) {
                editor.putString(entry[0], entry[1]);
            }
        }
        editor.apply();
    }

    /** Opens MainActivity once and closes the splash. */
    public void proceed() {
        if (!proceeded) {
            proceeded = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
