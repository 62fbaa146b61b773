// Stand-in for the on-device translator's options (source and target language of a translator
// client); the real on-device translation library can't be had here.
package request;

/** The language pair a translation.TranslationClient translates between, as codes ("en", "mg"). */
public final class TranslationRequest {
    public final String sourceLanguage;
    public final String targetLanguage;

    public TranslationRequest(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }
}
