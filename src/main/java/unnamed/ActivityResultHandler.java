/*
 * Routes results that MainActivity gets back from pickers, a permission prompt, the camera and a
 * document scanner to the web request waiting for them, and records window insets for the page.
 * Each result branch reads a pending request id stored on the activity and clears it, along with
 * any related pending fields. It then either resolves the promise at once, with null, a cancelled
 * flag or an error, or hands the work to the activity's ioExecutor as a task that carries the same
 * id. The splash check and the insets listener also read and write activity fields, so each
 * instance is bound to one activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.webkit.ValueCallback;

import com.evletra.docscanner.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Callbacks for {@link MainActivity}; {@link #kind} selects how a result is handled. */
public final class ActivityResultHandler implements TapGate, InsetsListener, ResultListener {

    /**
     * Chooses the onResult branch. The values 0, 1, 2, 5, 6, 7, 8 and 9 each have their own case,
     * and every other value, 3 and 4 included, takes the default save branch.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The splash stays until the reveal starts, then only for 900 ms after startTimeMillis. For
     * example, with a start of 1000, it still stays at 1850 and not at 1950. startTimeMillis must
     * come from the same uptimeMillis clock.
     */
    @Override
    public boolean shouldKeep() {
        MainActivity a = this.activity;
        if (!a.revealStarted) return true;
        long now = SystemClock.uptimeMillis();
        return (now - a.startTimeMillis) < 900L;
    }

    /**
     * The cast of result depends on kind, so a handler must be registered only for the result type
     * its kind expects; a different type throws ClassCastException out of this method.
     */
    @Override
    public void onResult(Object result) {
        // JSONObject.put declares the checked JSONException; the catch rethrows that exception,
        // and any other throwable, unchanged.
        try {
            switch (kind) {
                case 0: {
                    List<Uri> uris = (List<Uri>) result;
                    MainActivity a = this.activity;
                    // Multi-pick: the id is cleared before the batch task starts, so a second
                    // delivery of the same result finds null and does nothing.
                    String requestId = a.pendingMultiPickId;
                    if (requestId != null) {
                        a.pendingMultiPickId = null;
                        // An empty selection resolves with null; otherwise the scan batch runs off
                        // the main thread in mode 0.
                        if (uris.isEmpty()) a.resolvePromise(requestId, null);
                        else a.ioExecutor.execute(new ScanBatchTask(uris, a, requestId, 0));
                    }
                    break;
                }
                case 1: {
                    Uri uri = (Uri) result;
                    MainActivity a = this.activity;
                    String requestId = a.pendingSaveAllId;
                    if (requestId != null) {
                        // Save-all: the staged file list and the id are both cleared before the
                        // check, so a dismissed picker (null uri) still drops the staged files and
                        // resolves {"cancelled": true}.
                        ArrayList tasks = a.pendingSaveAllFiles;
                        a.pendingSaveAllId = null;
                        a.pendingSaveAllFiles = null;
                        if (uri == null || tasks == null) a.resolvePromise(requestId, new JSONObject().put("cancelled", true));
                        else a.ioExecutor.execute(new DocumentTask(uri, tasks, a, requestId));
                    }
                    break;
                }
                case 2: {
                    Uri destUri = (Uri) result;
                    MainActivity a = this.activity;
                    // Single pick: a null destination resolves null; otherwise UriSaveTask runs in
                    // mode 0.
                    String requestId = a.pendingPickId;
                    if (requestId != null) {
                        a.pendingPickId = null;
                        if (destUri == null) a.resolvePromise(requestId, null);
                        else a.ioExecutor.execute(new UriSaveTask(a, destUri, requestId, 0));
                    }
                    break;
                }
                case 5: {
                    boolean granted = (Boolean) result;
                    MainActivity a = this.activity;
                    String requestId = a.pendingCameraRequest;
                    if (requestId == null) break;
                    // Permission branch: the staged params are the value sent back when access is
                    // refused; if none were staged, the reply is {"__err": "denied"}.
                    JSONObject earlyError = a.pendingCameraParams;
                    if (earlyError == null) {
                        earlyError = new JSONObject().put("__err", "denied");
                    }
                    Invokable cb = a.pendingCameraCallback;
                    // All three pending fields are cleared before the callback runs, so the
                    // callback can stage a new request without that request being wiped
                    // afterwards.
                    a.pendingCameraRequest = null;
                    a.pendingCameraCallback = null;
                    a.pendingCameraParams = null;
                    // The callback runs with the request id only when access was granted and a
                    // callback was staged; a grant with no staged callback still resolves the
                    // error value.
                    if (granted && cb != null) cb.invoke(requestId);
                    else a.resolvePromise(requestId, earlyError);
                    break;
                }
                case 6: {
                    boolean captured = (Boolean) result;
                    MainActivity a = this.activity;
                    // Capture: this branch shares pendingRequestId with the kind 7 branch.
                    String requestId = a.pendingRequestId;
                    if (requestId == null) break;
                    a.pendingRequestId = null;
                    if (!captured) {
                        // A cancelled or failed capture resolves null.
                        a.resolvePromise(requestId, null);
                    } else {
                        // The uri to save comes from newCaptureUri and not from result, which only
                        // reports whether the capture succeeded.
                        Uri uri = a.newCaptureUri();
                        a.ioExecutor.execute(new UriSaveTask(a, uri, requestId, 1));
                    }
                    break;
                }
                case 7: {
                    Uri pickedUri = (Uri) result;
                    MainActivity a = this.activity;
                    // A pending WebView file chooser callback takes precedence. It receives a
                    // one-element array, or null when nothing was picked, and pendingRequestId is
                    // left untouched.
                    ValueCallback<Uri[]> cb = a.fileChooserCallback;
                    if (cb != null) {
                        a.fileChooserCallback = null;
                        cb.onReceiveValue(pickedUri != null ? new Uri[] { pickedUri } : null);
                    } else {
                        // With no chooser callback, the pick completes the pending web request the
                        // same way a capture does, through UriSaveTask mode 1.
                        String requestId = a.pendingRequestId;
                        if (requestId == null) break;
                        a.pendingRequestId = null;
                        if (pickedUri == null) a.resolvePromise(requestId, null);
                        else a.ioExecutor.execute(new UriSaveTask(a, pickedUri, requestId, 1));
                    }
                    break;
                }
                case 8: {
                    ActivityResultRecord record = (ActivityResultRecord) result;
                    MainActivity a = this.activity;
                    String requestId = a.pendingScanId;
                    if (requestId == null) break;
                    a.pendingScanId = null;
                    // Scanner: the scanning result is read from the returned intent's
                    // "extra_scanning_result" extra; a missing intent or a missing extra gives no
                    // uris.
                    Intent data = record.data;
                    ScanningResult scanResult =
                            data == null ? null
                                    : (ScanningResult) data.getParcelableExtra("extra_scanning_result");
                    List<Uri> uris = scanResult != null ? scanResult.items : null;
                    // Scanned pages are processed whatever the resultCode. With no pages,
                    // RESULT_CANCELED resolves {"cancelled": true} and any other code resolves
                    // null.
                    if (uris != null && !uris.isEmpty()) {
                        a.ioExecutor.execute(new ScanBatchTask(uris, a, requestId, 2));
                    } else if (record.resultCode == android.app.Activity.RESULT_CANCELED) {
                        a.resolvePromise(requestId, new JSONObject().put("cancelled", true));
                    } else {
                        a.resolvePromise(requestId, null);
                    }
                    break;
                }
                case 9: {
                    List<Uri> uris = (List<Uri>) result;
                    MainActivity a = this.activity;
                    // Photos: the same flow as multi-pick, but the batch task runs in mode 1.
                    String requestId = a.pendingPhotosId;
                    if (requestId != null) {
                        a.pendingPhotosId = null;
                        if (uris.isEmpty()) a.resolvePromise(requestId, null);
                        else a.ioExecutor.execute(new ScanBatchTask(uris, a, requestId, 1));
                    }
                    break;
                }
                default: {
                    Uri uri = (Uri) result;
                    MainActivity a = this.activity;
                    // Default branch, also reached for kinds 3 and 4: it takes the staged data and
                    // file for a single save and clears both whether or not the save goes ahead.
                    String requestId = a.pendingSaveId;
                    if (requestId == null) break;
                    EncodedData saveData = a.pendingSaveData;
                    Pair2 saveFile = a.pendingSaveFile;
                    a.pendingSaveId = null;
                    a.pendingSaveData = null;
                    a.pendingSaveFile = null;
                    // A save needs a destination uri and at least one of saveData or saveFile;
                    // otherwise it resolves {"saved": false}.
                    if (uri == null || (saveData == null && saveFile == null)) {
                        a.resolvePromise(requestId, new JSONObject().put("saved", false));
                    } else {
                        // ActionTask gets both staged values; either one may be null as long as
                        // the other is set.
                        a.ioExecutor.execute(new ActionTask(a, saveFile, uri, saveData, requestId, 1));
                    }
                    break;
                }
            }
        } catch (Throwable e) { throw __rethrowUnchecked(e); }
    }

    /**
     * Stores the safe-area insets and the keyboard height on the activity, then pushes them to the
     * page; the insets object is returned as it came in.
     */
    @Override
    public InsetsSnapshot onApplyInsets(View v, InsetsSnapshot windowInsets) {
        // Throws NullPointerException straight away when v is null.
        v.getClass();
        // The top and bottom of the inset type mask 647 become the safe-area values.
        InsetValues systemBars = windowInsets.insets.getInsets(647);
        systemBars.getClass();
        this.activity.safeAreaTop = systemBars.top;
        this.activity.safeAreaBottom = systemBars.bottom;
        InsetValues ime = windowInsets.insets.getInsets(8);
        // Keyboard height is the IME bottom inset minus the bottom bar inset, floored at 0. An IME
        // inset of 900 and a bar of 120 give 780; an IME inset of 0 and a bar of 120 give -120,
        // which is stored as 0.
        int keyboardHeight = ime.bottom - systemBars.bottom;
        if (keyboardHeight < 0) keyboardHeight = 0;
        this.activity.keyboardHeight = keyboardHeight;
        // Called only after all three fields are written, so the page reads one consistent set of
        // values.
        this.activity.pushInsetsToPage();
        return windowInsets;
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException __rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
