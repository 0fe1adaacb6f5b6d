/*
 * Adapts task outcomes to a single ScannerCallback: a success passes the payload's value on, and a
 * failure passes null, so the callback must accept null.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class ScannerTaskCallbacks implements Invokable, OnFailureListener {
	public final ScannerCallback callback;

	public ScannerTaskCallbacks(ScannerCallback callback) {
		this.callback = callback;
	}

	@Override
	public Object invoke(Object payload) {
		this.callback.invoke(((ScanPayload) payload).value);
		return Token.NONE;
	}

	@Override
	public void onFailure(Exception error) {
		this.callback.invoke(null);
	}
}
