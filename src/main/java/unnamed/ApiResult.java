/*
 * An immutable snapshot copied field by field from an ApiResultBuilder, so later changes to the
 * builder do not reach it.
 */
package unnamed;

/**
 * The logged outcome of one code scan: the formats asked for, whether it finished, how long it
 * took and its error code.
 */
public final class ApiResult {
    public final int resultSource;
    public final Boolean finished;
    public final long elapsedMillis;
    public final ScanErrorCode errorCode;

    public ApiResult(ApiResultBuilder builder) {
        this.resultSource = builder.resultSource;
        this.finished = builder.finished;
        this.elapsedMillis = builder.elapsedMillis;
        this.errorCode = builder.errorCode;
    }

    @Override
    public final String toString() {
        // resultSource is printed under the label formats, and finished prints as null when the
        // builder left it unset.
        return "ApiResult(formats=" + this.resultSource + ", finished=" + this.finished + ", elapsedMillis=" + this.elapsedMillis
                + ", errorCode=" + this.errorCode + ')';
    }
}
