package contract;

/**
 * The picker's media kind for the text recognizer: images only.
 */
public final class RecognizerAction {
    public static final RecognizerAction INSTANCE = new RecognizerAction();
    public final String mimeType = "image/*";

    private RecognizerAction() {
    }
}
