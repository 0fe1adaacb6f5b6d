package unnamed;

/**
 * Devanagari script, read with Hindi data.
 */
public final class DevanagariOptions extends RecognizerOptions {
    public DevanagariOptions() {
        super("hin");
    }
}
