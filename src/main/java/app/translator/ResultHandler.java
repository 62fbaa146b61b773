package app.translator;

import welrario.malagasy.english.ChatTranslator;

/**
 * The offline voice screen's translation; see CompletionListener.
 */
public final class ResultHandler extends CompletionListener {
    public ResultHandler(ChatTranslator activity, int mode) {
        super(activity, mode);
    }
}
