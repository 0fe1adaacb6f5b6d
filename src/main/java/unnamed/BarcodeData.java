/*
 * An immutable record of one decoded code; format and valueType keep the scanner's integer codes
 * as they came, without mapping them to names.
 */
package unnamed;

/**
 * What the scanner read from a code: its raw and display values, the ML Kit format (1 to 4096,
 * QR is 256) and value type (7 is text, 8 a URL).
 */
public final class BarcodeData {
    public final String rawValue;
    public final String displayValue;
    public final int format;
    public final int valueType;

    public BarcodeData(String rawValue, String displayValue, int format, int valueType) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.format = format;
        this.valueType = valueType;
    }
}
