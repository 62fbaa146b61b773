package app.online;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import state.TranslationState;

/**
 * One online translation. The constructor sends the already URL-encoded text to the translate
 * endpoint and stores the answer in TranslationState.translatedText. The endpoint comes from the
 * system property "translate.url" (tests and the start point it at the stand-in server), else the
 * public one. A non-200 answer, an I/O error or an unreadable answer throws, and translatedText is
 * left as it was.
 */
public final class TranslationPair {
    public static final String URL_PROPERTY = "translate.url";
    public static final String DEFAULT_URL = "https://translate.googleapis.com/translate_a/single";
    private static final int TIMEOUT_MS = 15000;

    public final String translatedText;

    public TranslationPair(String encodedText, String lan1, String lan2) throws Exception {
        String base = System.getProperty(URL_PROPERTY, DEFAULT_URL);
        String address = base + "?client=gtx&sl=" + URLEncoder.encode(lan1, "UTF-8") + "&tl=" + URLEncoder.encode(lan2, "UTF-8") + "&dt=t&q=" + encodedText;
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Translate request failed with HTTP " + code);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = readAll(in);
            }
            translatedText = parse(body);
        } finally {
            connection.disconnect();
        }
        TranslationState.translatedText = translatedText;
    }

    /**
     * The answer is [[["translated part","source part",...],...],...]: the first element of each
     * inner array of the first element, joined. Entries whose first element is null are skipped.
     */
    static String parse(String body) throws Exception {
        JSONArray parts = new JSONArray(body).getJSONArray(0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length(); i++) {
            JSONArray part = parts.getJSONArray(i);
            if (part.length() > 0 && !part.isNull(0)) {
                sb.append(part.getString(0));
            }
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
