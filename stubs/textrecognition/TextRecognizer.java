// Stand-in for the on-device text recognizer (ML Kit, can't be had here): no recognizer runs, so
// every image gives no text.
package textrecognition;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TextRecognizer {
    private TextRecognizer() {
    }

    public static Task<String> process(Context context, Uri image) {
        return Tasks.forResult("");
    }
}
