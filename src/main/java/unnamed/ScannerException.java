/*
 * A checked exception that carries an integer error code beside its message; ScanResultListener
 * reads the code when a scan fails.
 */
package unnamed;

/**
 * A scan failure with the scanner's error code (for example 14, 18, 200, 201 or 207).
 */
public final class ScannerException extends Exception {
    public final int errorCode;

    public ScannerException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
