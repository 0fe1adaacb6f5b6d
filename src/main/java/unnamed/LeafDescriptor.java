/*
 * Immutable holder of the one field index that a descriptor-chain binding rule ends with.
 */
package unnamed;

/**
 * The innermost rule of a binding for a descriptor chain: the index of the field it fills.
 */
public final class LeafDescriptor {
    public final int index;

    public LeafDescriptor(int index) {
        this.index = index;
    }
}
