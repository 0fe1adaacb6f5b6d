package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class ScannerTaskCallbacks implements Invokable, OnFailureListener {
	public final ScannerCallback callback;

	public ScannerTaskCallbacks(ScannerCallback callback) {
		this.callback = callback;
	}

	/**
	 * Passes the payload's value on; the return value is always Token.NONE.
	 */
	@Override
	public Object invoke(Object payload) {
		String value = ((ScanPayload) payload).value;
		this.callback.invoke(value);
		return Token.NONE;
	}

	@Override
	public void onFailure(Exception error) {
		this.callback.invoke((String) null);
	}
}
