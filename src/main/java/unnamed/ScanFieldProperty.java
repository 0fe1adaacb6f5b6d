/*
 * An immutable field index, fixed at construction, that a scan-field binding fills.
 */
package unnamed;

/**
 * The innermost rule of a binding for a scan field: the index of the field it fills.
 */
public final class ScanFieldProperty {
    public final int index;

    public ScanFieldProperty(int index) {
        this.index = index;
    }
}
