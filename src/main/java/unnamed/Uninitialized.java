/*
 * Sentinel singleton; an identity check against VALUE marks an unset slot.
 */
package unnamed;

/**
 * Stands for a lazy value not computed yet.
 */
public final class Uninitialized {
    private Uninitialized() {
    }

    public static final Uninitialized VALUE = new Uninitialized();
}
