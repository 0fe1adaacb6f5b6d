/*
 * Wraps callback data so that its printed form is exactly the data's own, or "null" when data is
 * null.
 */
package unnamed;

/**
 * Wraps the callback data of a logged request.
 */
public final class ResultCallbackWrapper {
    public final ResultCallbackData data;

    public ResultCallbackWrapper(ResultCallbackData data) {
        this.data = data;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.data);
    }
}
