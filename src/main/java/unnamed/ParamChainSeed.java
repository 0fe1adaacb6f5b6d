/*
 * Holds a single field index, set once by the constructor and read as is.
 */
package unnamed;

/**
 * The innermost rule of a binding for a parameter chain: the index of the field it fills.
 */
public final class ParamChainSeed {
    public final int index;

    public ParamChainSeed(int index) {
        this.index = index;
    }
}
