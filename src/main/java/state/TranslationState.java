package state;

import java.util.ArrayList;

import translator.TranslationItem;

/**
 * State shared by the screens: the text size in sp, the lists last read for the history and
 * favourites screens, and the last online translation.
 */
public final class TranslationState {
    public static int textSize = 20;
    public static ArrayList<TranslationItem> history = new ArrayList<>();
    public static ArrayList<TranslationItem> favorites = new ArrayList<>();
    public static String translatedText = "";

    private TranslationState() {
    }
}
