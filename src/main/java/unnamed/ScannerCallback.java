/*
 * One callback class for MainActivity, with its behaviour chosen by kind. invoke launches the
 * scanner for kind 0, resolves a scanned barcode as JSON for kind 3, posts a ShowToastTask for
 * kind 2 and posts a ReportErrorTask for any other kind. onCanceled resolves the call with a
 * cancelled flag. onFailure either reports the scanner as unavailable for kind 1 or resolves with
 * a problem name. Every outcome is tied back to the caller through callId, and any Throwable
 * escapes unchanged through sneakyThrow.
 */
package unnamed;

import android.content.IntentSender;
import android.util.Log;

import com.evletra.docscanner.MainActivity;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import org.json.JSONObject;

public final class ScannerCallback implements Invokable, OnCanceledListener, OnFailureListener {
    public final MainActivity activity;
    /**
     * Selects the branch in invoke and onFailure; onCanceled ignores it.
     */
    public final int kind;
    /**
     * Identifies the pending call. It is passed to every resolvePromise call, reportError call and
     * posted task, so the result reaches the right caller.
     */
    public final String callId;

    public ScannerCallback(MainActivity activity, String callId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callId = callId;
    }

    @Override // unnamed.Invokable
    public Object invoke(Object argument) {
        try {
            switch (kind) {
                case 0: {
                    // The argument type depends on kind: IntentSender here, Boolean for 2,
                    // ScanWrapper for 3 and String otherwise. A mismatch throws ClassCastException
                    // out of invoke.
                    IntentSender sender = (IntentSender) argument;
                    UnitValue unit = UnitValue.INSTANCE;
                    Object result;
                    // Launch problems are captured, not thrown. A missing scanDocument launcher
                    // throws inside this try, so it is caught and reported the same way as a
                    // failed launch.
                    try {
                        ScannerHandle launcher = activity.scanDocument;
                        if (launcher == null) {
                            Checks.throwUninitialized("scanDocument");
                            throw null;
                        }
                        launcher.launch(new IntentSenderRequest(sender, null, 0, 0));
                        result = unit;
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // Report a failed launch back to the caller
                    if (Result.exceptionOrNull(result) != null) {
                        // pendingScanId is cleared before the error is reported under the code
                        // launch, and invoke still returns unit, so the caller sees no exception.
                        activity.pendingScanId = null;
                        ReflectUtils.reportError("__err", "launch", activity, callId);
                    }
                    return unit;
                }
                case 2: {
                    activity.runOnUiThread(new ShowToastTask(activity, callId, (Boolean) argument, 1));
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    ScanWrapper scan = (ScanWrapper) argument;
                    JSONObject json = new JSONObject();
                    BarcodeData barcode = (BarcodeData) scan.holder.value;
                    String value = barcode.rawValue;
                    // The code prefers rawValue, then displayValue, then an empty string, so value
                    // is never null in the JSON.
                    if (value == null) {
                        value = barcode.displayValue;
                        if (value == null) {
                            value = "";
                        }
                    }
                    JSONObject withValue = json.put("value", value);
                    int format = barcode.format;
                    // Codes outside the listed single-bit values fall to Barcode. Zero and
                    // anything above 4096 are forced to -1 first, and other codes such as 3 match
                    // no case. For example, 256 gives QR and 8192 gives Barcode.
                    if (format > 4096 || format == 0) {
                        format = -1;
                    }
                    String formatName;
                    switch (format) {
                        case 1:
                            formatName = "Code 128";
                            break;
                        case 2:
                            formatName = "Code 39";
                            break;
                        case 4:
                            formatName = "Code 93";
                            break;
                        case 8:
                            formatName = "Codabar";
                            break;
                        case 16:
                            formatName = "Data Matrix";
                            break;
                        case 32:
                            formatName = "EAN-13";
                            break;
                        case 64:
                            formatName = "EAN-8";
                            break;
                        case 128:
                            formatName = "ITF";
                            break;
                        case 256:
                            formatName = "QR";
                            break;
                        case 512:
                            formatName = "UPC-A";
                            break;
                        case 1024:
                            formatName = "UPC-E";
                            break;
                        case 2048:
                            formatName = "PDF417";
                            break;
                        case 4096:
                            formatName = "Aztec";
                            break;
                        default:
                            formatName = "Barcode";
                            break;
                    }
                    JSONObject withFormat = withValue.put("format", formatName);
                    String kindName;
                    // valueType codes 1 to 11 map to names except 7, which, like 0 and any
                    // unlisted code, yields text; for example, 8 gives url.
                    switch (barcode.valueType) {
                        case 1:
                            kindName = "contact";
                            break;
                        case 2:
                            kindName = "email";
                            break;
                        case 3:
                            kindName = "isbn";
                            break;
                        case 4:
                            kindName = "phone";
                            break;
                        case 5:
                            kindName = "product";
                            break;
                        case 6:
                            kindName = "sms";
                            break;
                        case 8:
                            kindName = "url";
                            break;
                        case 9:
                            kindName = "wifi";
                            break;
                        case 10:
                            kindName = "geo";
                            break;
                        case 11:
                            kindName = "event";
                            break;
                        default:
                            kindName = "text";
                            break;
                    }
                    // The promise resolves with value, format and kind. JSONObject.put returns the
                    // same object, so json, withValue and withFormat are one instance.
                    activity.resolvePromise(callId, withFormat.put("kind", kindName));
                    return UnitValue.INSTANCE;
                }
                default: {
                    String message = (String) argument;
                    activity.runOnUiThread(new ReportErrorTask(message, activity, callId, 3));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow throws before it returns, so this throw is never reached; it only tells
            // the compiler that the branch ends.
            throw sneakyThrow(t);
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        try {
            // Cancellation is not treated as an error: whatever the kind, the call resolves
            // normally with cancelled set to true.
            this.activity.resolvePromise(this.callId, new JSONObject().put("cancelled", true));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        try {
            String problem = "unavailable";
            ScannerException scannerException = null;
            switch (kind) {
                case 1: {
                    // For kind 1 the cause is ignored: pendingScanId is cleared and the call is
                    // reported under the code unavailable.
                    activity.pendingScanId = null;
                    ReflectUtils.reportError("__err", "unavailable", activity, callId);
                    return;
                }
                default: {
                    if (e instanceof ScannerException) {
                        scannerException = (ScannerException) e;
                    }
                    int errorCode;
                    // Only a ScannerException carries an error code; any other exception is logged
                    // and mapped as -1.
                    if (scannerException != null) {
                        errorCode = scannerException.errorCode;
                    } else {
                        errorCode = -1;
                    }
                    Log.w("SnapDoc", "code scanner failed (errorCode=" + errorCode + ")", e);
                    JSONObject json = new JSONObject();
                    // Codes 200, 202 and 207 map to preparing, denied and play-old; every other
                    // code, including -1, keeps unavailable. For example, code 207 resolves with
                    // problem set to play-old.
                    switch (errorCode) {
                        case 200:
                            problem = "preparing";
                            break;
                        case 202:
                            problem = "denied";
                            break;
                        case 207:
                            problem = "play-old";
                            break;
                        default:
                            break;
                    }
                    activity.resolvePromise(callId, json.put("problem", problem));
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and the original
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
