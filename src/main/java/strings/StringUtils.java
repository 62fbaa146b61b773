package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The language part of a tag: what stands before the first "-" ("en-US" gives "en"), or the
     * whole tag when it has none.
     */
    public static String substringBefore(String tag) {
        return StringsKt.substringBefore(String.valueOf(tag), "-", String.valueOf(tag));
    }
}
