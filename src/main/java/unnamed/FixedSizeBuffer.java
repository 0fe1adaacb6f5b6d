/*
 * Final BaseBuffer subclass whose only code forwards size to the superclass constructor.
 */
package unnamed;

public final class FixedSizeBuffer extends BaseBuffer {
    public FixedSizeBuffer(int size) {
        super(size);
    }
}
