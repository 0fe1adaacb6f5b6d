/*
 * Holds the scanned code's data in a box fixed at construction.
 */
package unnamed;

/**
 * A scanned code; holder holds its BarcodeData.
 */
public final class ScanWrapper {
    public final ValueBox holder;

    public ScanWrapper(ValueBox holder) {
        this.holder = holder;
    }
}
