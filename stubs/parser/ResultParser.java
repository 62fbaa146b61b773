// Stand-in for the on-device translation library's parser of a model download's result; the real
// library can't be had here.
package parser;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Reads a finished model download: its failure is rethrown, a success gives no value. */
public final class ResultParser implements Continuation<Void, Void> {

    @Override
    public Void then(Task<Void> download) throws Exception {
        if (!download.isSuccessful()) {
            Exception e = download.getException();
            throw e != null ? e : new IllegalStateException("Model download did not finish");
        }
        return null;
    }
}
