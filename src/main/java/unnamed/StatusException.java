package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Wraps a Status; all behaviour comes from ApiStatusBase.
 */
public final class StatusException extends ApiStatusBase {
    public StatusException(Status status) {
        super(status);
    }
}
