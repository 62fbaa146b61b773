// Stand-in for a translation model: a small English <-> Malagasy word list shared by the offline
// engine stand-in (translation.TranslationClient) and the online server stand-in
// (server.TranslateServer). It translates word by word; it does no grammar or word order.
package wordlist;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * English <-> Malagasy word list with a word-by-word translator. Phrases of several words are
 * matched before single words, longest first. Matching ignores letter case; the translated words
 * come out in lower case.
 */
public final class WordList {
    private static final String[][] PAIRS = {
        {"hello", "salama"},
        {"goodbye", "veloma"},
        {"welcome", "tongasoa"},
        {"thank you", "misaotra"},
        {"please", "azafady"},
        {"how are you", "manao ahoana"},
        {"i love you", "tiako ianao"},
        {"yes", "eny"},
        {"no", "tsia"},
        {"good", "tsara"},
        {"beautiful", "tsara tarehy"},
        {"big", "lehibe"},
        {"small", "kely"},
        {"hot", "mafana"},
        {"cold", "mangatsiaka"},
        {"i", "aho"},
        {"you", "ianao"},
        {"we", "isika"},
        {"what", "inona"},
        {"where", "aiza"},
        {"who", "iza"},
        {"name", "anarana"},
        {"friend", "namana"},
        {"man", "lehilahy"},
        {"woman", "vehivavy"},
        {"child", "zaza"},
        {"mother", "reny"},
        {"father", "ray"},
        {"water", "rano"},
        {"house", "trano"},
        {"door", "varavarana"},
        {"town", "tanàna"},
        {"road", "lalana"},
        {"school", "sekoly"},
        {"book", "boky"},
        {"car", "fiara"},
        {"work", "asa"},
        {"money", "vola"},
        {"food", "sakafo"},
        {"rice", "vary"},
        {"bread", "mofo"},
        {"milk", "ronono"},
        {"egg", "atody"},
        {"salt", "sira"},
        {"eat", "mihinana"},
        {"drink", "misotro"},
        {"go", "mandeha"},
        {"dog", "alika"},
        {"cat", "saka"},
        {"chicken", "akoho"},
        {"fish", "trondro"},
        {"bird", "vorona"},
        {"tree", "hazo"},
        {"flower", "voninkazo"},
        {"forest", "ala"},
        {"river", "renirano"},
        {"sea", "ranomasina"},
        {"island", "nosy"},
        {"land", "tany"},
        {"fire", "afo"},
        {"sun", "masoandro"},
        {"moon", "volana"},
        {"rain", "orana"},
        {"day", "andro"},
        {"night", "alina"},
        {"today", "androany"},
        {"tomorrow", "rahampitso"},
        {"yesterday", "omaly"},
        {"one", "iray"},
        {"two", "roa"},
        {"three", "telo"},
        {"four", "efatra"},
        {"five", "dimy"},
        {"ten", "folo"},
    };

    private static final Map<String, String> EN_TO_MG = new HashMap<>();
    private static final Map<String, String> MG_TO_EN = new HashMap<>();
    private static final int MAX_PHRASE_WORDS;

    static {
        int max = 1;
        for (String[] pair : PAIRS) {
            EN_TO_MG.put(pair[0], pair[1]);
            MG_TO_EN.put(pair[1], pair[0]);
            max = Math.max(max, Math.max(pair[0].split(" ").length, pair[1].split(" ").length));
        }
        MAX_PHRASE_WORDS = max;
    }

    private WordList() {
    }

    /** Whether the list can translate from sourceCode to targetCode ("en" -> "mg" or "mg" -> "en"). */
    public static boolean supports(String sourceCode, String targetCode) {
        return table(sourceCode, targetCode) != null;
    }

    /**
     * Translates text word by word. Words not in the list are kept as they are, and so is the
     * punctuation around words; runs of white space become one space. An unsupported pair (anything
     * other than "en" -> "mg" and "mg" -> "en") throws IllegalArgumentException.
     */
    public static String translate(String text, String sourceCode, String targetCode) {
        Map<String, String> table = table(sourceCode, targetCode);
        if (table == null) {
            throw new IllegalArgumentException("Unsupported language pair: " + sourceCode + " -> " + targetCode);
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        String[] tokens = trimmed.split("\\s+");
        String[] cores = new String[tokens.length];
        int[] starts = new int[tokens.length];
        int[] ends = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            int start = 0;
            int end = token.length();
            while (start < end && !isWordChar(token.charAt(start))) {
                start++;
            }
            while (end > start && !isWordChar(token.charAt(end - 1))) {
                end--;
            }
            starts[i] = start;
            ends[i] = end;
            cores[i] = token.substring(start, end).toLowerCase(Locale.ROOT);
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < tokens.length) {
            int used = 1;
            String translated = null;
            for (int n = Math.min(MAX_PHRASE_WORDS, tokens.length - i); n >= 1 && translated == null; n--) {
                String phrase = phrase(cores, starts, ends, tokens, i, n);
                if (phrase != null && table.containsKey(phrase)) {
                    translated = table.get(phrase);
                    used = n;
                }
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            if (translated == null) {
                out.append(tokens[i]);
            } else {
                int last = i + used - 1;
                out.append(tokens[i], 0, starts[i]).append(translated).append(tokens[last].substring(ends[last]));
            }
            i += used;
        }
        return out.toString();
    }

    /**
     * The lower-case words i .. i+n-1 joined by spaces, or null when a word is empty or punctuation
     * stands between them (inside the phrase).
     */
    private static String phrase(String[] cores, int[] starts, int[] ends, String[] tokens, int i, int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = i; k < i + n; k++) {
            if (cores[k].isEmpty()) {
                return null;
            }
            if (k > i && starts[k] != 0) {
                return null;
            }
            if (k < i + n - 1 && ends[k] != tokens[k].length()) {
                return null;
            }
            if (k > i) {
                sb.append(' ');
            }
            sb.append(cores[k]);
        }
        return sb.toString();
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '\'';
    }

    private static Map<String, String> table(String sourceCode, String targetCode) {
        String source = normalize(sourceCode);
        String target = normalize(targetCode);
        if ("en".equals(source) && "mg".equals(target)) {
            return EN_TO_MG;
        }
        if ("mg".equals(source) && "en".equals(target)) {
            return MG_TO_EN;
        }
        return null;
    }

    /** "EN", "en-US" and "en_GB" all give "en". */
    private static String normalize(String code) {
        if (code == null) {
            return "";
        }
        String lower = code.trim().toLowerCase(Locale.ROOT);
        int cut = lower.indexOf('-');
        if (cut < 0) {
            cut = lower.indexOf('_');
        }
        return cut < 0 ? lower : lower.substring(0, cut);
    }
}
