/*
 * Holds one field index, fixed at construction and read as is.
 */
package unnamed;

/**
 * The innermost rule of a binding for a read flag: the index of the field it fills.
 */
public final class ReadFlag {
    public final int index;

    public ReadFlag(int index) {
        this.index = index;
    }
}
