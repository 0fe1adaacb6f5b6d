/*
 * Three document formats, each with a fixed integer code that getValue returns: unknown 0, JPEG 1,
 * PDF 2.
 */
package unnamed;

public enum DocumentFormat implements CodedEnum {
    FORMAT_UNKNOWN(0),
    FORMAT_JPEG(1),
    FORMAT_PDF(2);

    public final int value;

    DocumentFormat(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
