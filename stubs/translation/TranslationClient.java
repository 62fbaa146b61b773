// Stand-in for the on-device translator client (model download and offline translation); the real
// on-device translation library can't be had here. Translation is word by word over
// wordlist.WordList.
package translation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import request.TranslationRequest;
import wordlist.WordList;

/**
 * An offline translator for one language pair. translate fails until the pair's model has been
 * downloaded (downloadModel, reached through continuation.ContinuationWrapper mode 21). Ready
 * models are kept for the life of the process; a model serves both directions of its pair.
 */
public final class TranslationClient {
    private static final Set<String> READY_MODELS = new HashSet<>();

    public final TranslationRequest request;
    /**
     * The client's pending work, which the model download is chained after. Nothing is pending once
     * the client is created, so it is an already finished task.
     */
    public final Task<Void> pending;

    private TranslationClient(TranslationRequest request) {
        this.request = request;
        this.pending = Tasks.forResult(null);
    }

    public static TranslationClient create(TranslationRequest request) {
        return new TranslationClient(request);
    }

    /** Forgets every downloaded model, as a fresh install would (for tests). */
    public static void reset() {
        synchronized (READY_MODELS) {
            READY_MODELS.clear();
        }
    }

    /**
     * Downloads the pair's model: marks it ready. Fails (IllegalArgumentException) for a pair the
     * word list can't translate.
     */
    public Task<Void> downloadModel() {
        if (!WordList.supports(request.sourceLanguage, request.targetLanguage)) {
            return Tasks.forException(new IllegalArgumentException("No model for " + request.sourceLanguage + " -> " + request.targetLanguage));
        }
        synchronized (READY_MODELS) {
            READY_MODELS.add(modelKey());
        }
        return Tasks.forResult(null);
    }

    /** Whether the pair's model has been downloaded in this process. */
    public boolean isModelReady() {
        synchronized (READY_MODELS) {
            return READY_MODELS.contains(modelKey());
        }
    }

    /** Fails with "model not downloaded" until the pair's model is ready. */
    public Task<String> translate(String text) {
        if (!isModelReady()) {
            return Tasks.forException(new Exception("model not downloaded"));
        }
        try {
            return Tasks.forResult(WordList.translate(text, request.sourceLanguage, request.targetLanguage));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** The pair in a fixed order, so "en"/"mg" and "mg"/"en" share a model. */
    private String modelKey() {
        String a = String.valueOf(request.sourceLanguage).toLowerCase(Locale.ROOT);
        String b = String.valueOf(request.targetLanguage).toLowerCase(Locale.ROOT);
        return a.compareTo(b) <= 0 ? a + "|" + b : b + "|" + a;
    }
}
