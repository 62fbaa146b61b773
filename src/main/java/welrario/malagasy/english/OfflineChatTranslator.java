package welrario.malagasy.english;

import app.background.DispatchTask;

/**
 * The chat screen translating with the offline model; the outcome comes back through
 * CompletionListener and FailureListener.
 */
public final class OfflineChatTranslator extends ChatTranslator {
    @Override
    public void send(String text) {
        new Thread(new DispatchTask(this, 25, text)).start();
    }
}
