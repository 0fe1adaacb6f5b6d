/*
 * Passes its one fixed data name to RecognizerOptions; nothing else varies.
 */
package unnamed;

/**
 * Chinese script, read with simplified Chinese data.
 */
public final class ChineseOptions extends RecognizerOptions {
    public ChineseOptions() {
        super("chi_sim");
    }
}
