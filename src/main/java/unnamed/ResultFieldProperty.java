/*
 * An immutable field index, fixed at construction, that a result-field binding fills.
 */
package unnamed;

/**
 * The innermost rule of a binding for a result field: the index of the field it fills.
 */
public final class ResultFieldProperty {
    public final int index;

    public ResultFieldProperty(int index) {
        this.index = index;
    }
}
