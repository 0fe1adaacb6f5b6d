/*
 * Immutable holder of the one field index used by an int-field binding rule.
 */
package unnamed;

/**
 * The innermost rule of a binding for an int field: the index of the field it fills.
 */
public final class IntRule {
    public final int index;

    public IntRule(int index) {
        this.index = index;
    }
}
