/*
 * Holds one field index, set at construction and never changed.
 */
package unnamed;

/**
 * The innermost rule of a binding for a number: the index of the field it fills.
 */
public final class NumberAdapter {
    public final int index;

    public NumberAdapter(int index) {
        this.index = index;
    }
}
