/*
 * A singleton recognizer options preset using the eng code.
 */
package unnamed;

/**
 * Latin script, read with English data; the default when no other script is asked for.
 */
public final class LatinOptions extends RecognizerOptions {
    /**
     * The private constructor makes this the only instance.
     */
    public static final LatinOptions INSTANCE = new LatinOptions();

    private LatinOptions() {
        super("eng");
    }
}
