// Stand-in for the on-device translation library's continuation that runs a client's model download
// after its pending work; the real library can't be had here.
package continuation;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import executor.TaskContinuation;
import parser.ResultParser;
import translation.TranslationClient;

/**
 * Mode 21: once the client's pending task has succeeded, downloads the model for the client's
 * language pair and returns that download's task, its outcome read by the parser. A failed pending
 * task fails the result with the same exception.
 */
public final class ContinuationWrapper implements Continuation<Void, Task<Void>> {
    public final TranslationClient client;
    public final int mode;
    public final ResultParser parser;

    public ContinuationWrapper(TranslationClient client, int mode, ResultParser parser) {
        this.client = client;
        this.mode = mode;
        this.parser = parser;
    }

    @Override
    public Task<Void> then(Task<Void> pending) throws Exception {
        if (mode != 21) {
            throw new IllegalStateException("Unknown mode " + mode);
        }
        if (!pending.isSuccessful()) {
            Exception e = pending.getException();
            throw e != null ? e : new IllegalStateException("Pending work did not finish");
        }
        return client.downloadModel().continueWith(TaskContinuation.INSTANCE, parser);
    }
}
