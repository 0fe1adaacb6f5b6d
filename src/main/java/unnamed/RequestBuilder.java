/*
 * Holds a scan request's callback and prints it for logging through the callback's own toString.
 */
package unnamed;

/**
 * The logged description of one document scan request: the callback it answers to.
 */
public final class RequestBuilder {
    public ResultCallbackWrapper callback;

    @Override
    public final String toString() {
        return "RequestBuilder(callback=" + this.callback + ')';
    }
}
