/*
 * Fields start at zero or null; ApiResult copies whatever has been set.
 */
package unnamed;

/**
 * Collects the logged outcome of one code scan.
 */
public final class ApiResultBuilder {
    public int resultSource;
    public Boolean finished;
    public long elapsedMillis;
    public ScanErrorCode errorCode;
}
