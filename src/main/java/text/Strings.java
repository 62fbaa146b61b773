package text;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    /** Kotlin's trim: whitespace is cut from both ends. */
    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
