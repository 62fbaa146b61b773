package app.translator;

import handlers.UiHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welrario.malagasy.english.ChatTranslator;

/**
 * An offline chat or offline voice translation: added as a received line and saved to the history.
 */
public class CompletionListener implements Function1 {
    public final ChatTranslator activity;
    public final int mode;

    public CompletionListener(ChatTranslator activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        UiHandler.received(activity, activity.translateAdapter, activity.settings, (String) result);
        return Unit.INSTANCE;
    }
}
