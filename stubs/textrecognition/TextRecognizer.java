// Stand-in for the on-device text recognizer (ML Kit, can't be had here). It hands the picked
// image on to Tesseract OCR (Debian's tesseract-ocr, run as the `tesseract` command) and answers
// the text that Tesseract reads from it.
package textrecognition;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognizer {
    private static final Executor WORKER = Executors.newCachedThreadPool();

    private TextRecognizer() {
    }

    /** Reads the image off the main thread; the Task fails when the image or Tesseract fails. */
    public static Task<String> process(Context context, Uri image) {
        return Tasks.call(WORKER, () -> {
            File file = File.createTempFile("image", null);
            try (InputStream in = context.getContentResolver().openInputStream(image)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Process tesseract = new ProcessBuilder("tesseract", file.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) {
                    throw new IOException("Tesseract could not read " + image);
                }
                return text.trim();
            } finally {
                file.delete();
            }
        });
    }
}
