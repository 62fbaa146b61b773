package welrario.malagasy.english;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import callbacks.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.background.DispatchTask;
import app.translator.ChatItem;
import app.translator.MessageAdapter;
import handlers.UiHandler;

/**
 * A chat of typed lines, each sent for an online translation; the answer comes back as a received
 * line through handler. The offline chat and offline voice screens are this screen with another
 * engine (and input).
 */
public class ChatTranslator extends AppCompatActivity {
    public SharedPreferences settings;
    public UiHandler handler;
    public MessageAdapter translateAdapter;
    public EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 10));
        settings = getSharedPreferences("New_MyApp_Settings", 0);
        handler = new UiHandler(this, Looper.getMainLooper(), 23);
        ((TextView) findViewById(R.id.tv_lang1)).setText(settings.getString("str1", "1"));
        ((TextView) findViewById(R.id.tv_lang2)).setText(settings.getString("str2", "1"));
        RecyclerView list = findViewById(R.id.translate_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        translateAdapter = new MessageAdapter(this, new ArrayList<>());
        list.setAdapter(translateAdapter);
        etInput = findViewById(R.id.et_chat_input);
        findViewById(R.id.send).setOnClickListener(v -> sendClicked());
    }

    public int layoutId() {
        return R.layout.activity_chat;
    }

    /** The typed line becomes a sent chat line and is translated. */
    public void sendClicked() {
        String text = etInput.getText().toString().trim();
        if (!text.isEmpty()) {
            sent(text);
            etInput.setText("");
        }
    }

    public final void sent(String text) {
        translateAdapter.addItem(new ChatItem(text, true));
        send(text);
    }

    /** Translates a sent line on a thread. */
    public void send(String text) {
        new Thread(new DispatchTask(text, 23, this)).start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
