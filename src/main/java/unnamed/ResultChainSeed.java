/*
 * An immutable field index, fixed at construction, that a result-chain binding fills.
 */
package unnamed;

/**
 * The innermost rule of a binding for a result chain: the index of the field it fills.
 */
public final class ResultChainSeed {
    public final int index;

    public ResultChainSeed(int index) {
        this.index = index;
    }
}
