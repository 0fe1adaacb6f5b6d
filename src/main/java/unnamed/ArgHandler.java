/*
 * Immutable; the index is fixed when the binding chain is built.
 */
package unnamed;

/**
 * The innermost rule of a binding for an argument: the index of the field it fills.
 */
public final class ArgHandler {
    public final int index;

    public ArgHandler(int index) {
        this.index = index;
    }
}
