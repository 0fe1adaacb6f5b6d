/*
 * Immutable holder of the one field index used by a long-field binding rule.
 */
package unnamed;

/**
 * The innermost rule of a binding for a long field: the index of the field it fills.
 */
public final class LongRule {
    public final int index;

    public LongRule(int index) {
        this.index = index;
    }
}
