/*
 * Each call builds a fresh zzn from the options; nothing is cached or shared between recognizers.
 */
package unnamed;

import com.google.mlkit.vision.text.internal.zzn;

/**
 * Makes a text recognizer for the given script.
 */
public final class RecognizerFactory {
    private RecognizerFactory() {
    }

    public static Recognizer create(RecognizerOptions options) {
        return new zzn(options);
    }
}
