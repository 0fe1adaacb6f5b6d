package unnamed;

/**
 * Collects the document scanner's options before they are fixed in a {@link ScannerOptions}.
 */
public final class ScannerOptionsBuilder {
    public int pageLimit;
    public int[] resultFormats;
    public int mode;
    public boolean filterAllowed;
    public boolean shadowRemovalAllowed;
    public boolean stainRemovalAllowed;
    public boolean autoEnhancements;
}
