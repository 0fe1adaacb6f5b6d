package unnamed;

/**
 * Options of a scan. The document scanner fills every field from a {@link ScannerOptionsBuilder};
 * the code scanner only gives the barcode formats to look for (0 means all formats).
 */
public final class ScannerOptions {
    public final int formats;
    public final int pageLimit;
    public final int[] resultFormats;
    public final int mode;
    public final boolean filterAllowed;
    public final boolean shadowRemovalAllowed;
    public final boolean stainRemovalAllowed;
    public final boolean autoEnhancements;

    public ScannerOptions(ScannerOptionsBuilder builder) {
        this.formats = 0;
        this.pageLimit = builder.pageLimit;
        this.resultFormats = builder.resultFormats;
        this.mode = builder.mode;
        this.filterAllowed = builder.filterAllowed;
        this.shadowRemovalAllowed = builder.shadowRemovalAllowed;
        this.stainRemovalAllowed = builder.stainRemovalAllowed;
        this.autoEnhancements = builder.autoEnhancements;
    }

    public ScannerOptions(int formats) {
        this.formats = formats;
        this.pageLimit = 0;
        this.resultFormats = new int[0];
        this.mode = 0;
        this.filterAllowed = false;
        this.shadowRemovalAllowed = false;
        this.stainRemovalAllowed = false;
        this.autoEnhancements = false;
    }
}
