/*
 * An immutable field index, fixed at construction, that a scan-chain binding fills.
 */
package unnamed;

/**
 * The innermost rule of a binding for a scan chain: the index of the field it fills.
 */
public final class ScanChainSeed {
    public final int index;

    public ScanChainSeed(int index) {
        this.index = index;
    }
}
