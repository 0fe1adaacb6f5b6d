/*
 * A recognizer options preset that passes the jpn language code to its base.
 */
package unnamed;

/**
 * Japanese script.
 */
public final class JapaneseOptions extends RecognizerOptions {
    public JapaneseOptions() {
        super("jpn");
    }
}
