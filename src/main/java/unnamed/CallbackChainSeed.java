/*
 * Immutable; the index is set once when the callback chain is built.
 */
package unnamed;

/**
 * The innermost rule of a binding for a callback chain: the index of the field it fills.
 */
public final class CallbackChainSeed {
    public final int index;

    public CallbackChainSeed(int index) {
        this.index = index;
    }
}
