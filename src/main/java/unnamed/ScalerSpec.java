/*
 * Holds an immutable integer that selects the scaling mode.
 */
package unnamed;

/**
 * Names how images are scaled for a detector.
 */
public final class ScalerSpec {
    public final int kind;

    public ScalerSpec(int kind) {
        this.kind = kind;
    }
}
