/*
 * Holds one stored translation pair as immutable strings: the row id, the two texts, their
 * language tags and the favourite flag.
 */
package translator;

/**
 * One stored row of the translator table.
 */
public final class TranslationItem {
    public final String id, strlang1, strlang2, taglang1, taglang2, fav;

    public TranslationItem(String id, String strlang1, String strlang2, String taglang1, String taglang2, String fav) {
        this.id = id;
        this.strlang1 = strlang1;
        this.strlang2 = strlang2;
        this.taglang1 = taglang1;
        this.taglang2 = taglang2;
        this.fav = fav;
    }
}
