/*
 * Stores the language code unchecked; any string, even null, is kept as given.
 */
package unnamed;

/**
 * Which script a recognizer reads, as the tesseract language code of its trained data.
 */
public class RecognizerOptions {
    public final String languageCode;

    public RecognizerOptions(String languageCode) {
        this.languageCode = languageCode;
    }
}
