/*
 * onCreate reads the shared settings, creates a main-looper UiHandler, wires the translate button
 * to run a DispatchTask on a new thread, binds each navigation button to its screen and starts the
 * update check. The task and the handler are both created with code 24.
 */
package welrario.malagasy.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.background.DispatchTask;
import handlers.UiHandler;
import update.AppUpdateController;

/**
 * The home: an online translation of the typed text, a button for each other screen, and the
 * in-app update check.
 */
public final class MainActivity extends AppCompatActivity {
    public SharedPreferences settings;
    public UiHandler handler;
    public EditText etInput;
    public TextView tvOutput;
    public AppUpdateController updateController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        settings = getSharedPreferences("New_MyApp_Settings", 0);
        handler = new UiHandler(this, Looper.getMainLooper(), 24);
        etInput = findViewById(R.id.et_main_input);
        tvOutput = findViewById(R.id.tv_main_output);
        findViewById(R.id.btn_translate).setOnClickListener(v -> {
            // Text that is empty after trimming starts no thread, so whitespace-only input does
            // nothing.
            String text = etInput.getText().toString().trim();
            if (!text.isEmpty()) {
                new Thread(new DispatchTask(text, 24, this)).start();
            }
        });
        open(R.id.btn_open_offline, OfflineTranslator.class);
        open(R.id.btn_open_voice, VoiceTranslator.class);
        open(R.id.btn_open_chat, ChatTranslator.class);
        open(R.id.btn_open_offline_chat, OfflineChatTranslator.class);
        open(R.id.btn_open_offline_voice, OfflineVoiceTranslator.class);
        open(R.id.btn_open_history, HistoryActivity.class);
        open(R.id.btn_open_favorites, FavoriteActivity.class);
        // Built inside onCreate because the controller registers an activity-result launcher,
        // which must happen before the activity starts.
        updateController = new AppUpdateController(this);
        updateController.start();
    }

    /**
     * Each call adds one click listener with an explicit intent; for example, btn_open_history
     * starts HistoryActivity.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
