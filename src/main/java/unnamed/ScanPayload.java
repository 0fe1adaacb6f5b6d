/*
 * Carries one recognised string, fixed at construction.
 */
package unnamed;

/**
 * A recognised text, as the recognizer hands it on.
 */
public final class ScanPayload {
    public final String value;

    public ScanPayload(String value) {
        this.value = value;
    }
}
