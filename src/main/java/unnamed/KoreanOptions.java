/*
 * A recognizer options preset that passes the kor language code to its base.
 */
package unnamed;

/**
 * Korean script.
 */
public final class KoreanOptions extends RecognizerOptions {
    public KoreanOptions() {
        super("kor");
    }
}
