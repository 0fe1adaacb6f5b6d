/*
 * Turns a recognizer outcome into a single string-or-null callback.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Hands a recognizer's outcome to the callback as text: the recognised text on success, null on
 * failure.
 */
public final class TextResultListener implements ResultListener, OnFailureListener {
    public final ScannerCallback callback;

    public TextResultListener(ScannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // A non-null result goes through toString, so a null result and a failure look the same.
        this.callback.invoke(result == null ? null : result.toString());
    }

    @Override
    public void onFailure(Exception e) {
        // The exception itself is not passed on.
        this.callback.invoke(null);
    }
}
