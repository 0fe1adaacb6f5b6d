/*
 * Runs one of two MainActivity actions for a request id, chosen by mode. Mode 0 launches the
 * camera into a new capture Uri; any other mode starts a scanner session. Outcomes reach the
 * caller through the activity: reportError for camera problems, ScannerCallback codes for session
 * results, and resolvePromise with problem=unavailable when the session cannot start. Failures in
 * each step are caught as Failure values, and anything thrown outside those guards is rethrown
 * unchecked.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.evletra.docscanner.MainActivity;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ScannerTask extends BaseCallable implements Invokable {
    public final int mode;

    /**
     * mode picks the branch in invoke, 0 for camera capture and any other value for the scanner
     * session; the other arguments go to BaseCallable.
     */
    public ScannerTask(Object receiver, Class owner, String name, String signature, int mode) {
        super(receiver, owner, name, signature);
        this.mode = mode;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object argument) {
        try {
            switch (this.mode) {
                case 0: {
                    String id = (String) argument;
                    // getClass() serves as a null check, so a null id or receiver fails at once
                    // with NullPointerException.
                    id.getClass();
                    MainActivity activity = (MainActivity) this.receiver;
                    activity.getClass();
                    Object captureResult;
                    // A failure while creating the capture Uri is kept as a Failure and
                    // treated like a null Uri. The caller then gets no-camera-file instead of an
                    // exception.
                    try {
                        captureResult = activity.newCaptureUri();
                    } catch (Throwable captureError) {
                        captureResult = new Failure(captureError);
                    }
                    Uri captureUri = (Uri) (captureResult instanceof Failure ? null : captureResult);
                    if (captureUri == null) {
                        ReflectUtils.reportError("__err", "no-camera-file", activity, id);
                    } else {
                        // The pending id is set before launching and cleared again if the launch
                        // fails, so a failed launch leaves no pending id behind.
                        activity.pendingRequestId = id;
                        Object launchResult;
                        try {
                            ScannerHandle launcher = activity.takePicture;
                            // With takePicture unset, either throwUninitialized or the following
                            // throw null raises; the catch turns it into a Failure, and it is
                            // reported as no-camera.
                            if (launcher == null) {
                                Checks.throwUninitialized("takePicture");
                                throw null;
                            }
                            launcher.launch(captureUri);
                            launchResult = UnitValue.INSTANCE;
                        } catch (Throwable launchError) {
                            launchResult = new Failure(launchError);
                        }
                        // A caught launch failure clears the pending id and reports no-camera to
                        // the same id.
                        if (Result.exceptionOrNull(launchResult) != null) {
                            activity.pendingRequestId = null;
                            ReflectUtils.reportError("__err", "no-camera", activity, id);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    String id = (String) argument;
                    id.getClass();
                    MainActivity activity = (MainActivity) this.receiver;
                    activity.getClass();
                    Object startResult;
                    try {
                        // The three callbacks share id and differ only by code: 3 for success, 4
                        // for cancel, 5 for failure. All run on the main executor.
                        Task session = new ScannerBuilder(activity, new ScannerOptions(0)).startScan();
                        // startResult is set before the listeners are attached, so a throw while
                        // adding them still replaces it with a Failure and ends as
                        // problem=unavailable.
                        startResult = session;
                        CallbackAdapter successListener = new CallbackAdapter(3, new ScannerCallback(activity, id, 3));
                        MainThreadExecutor executor = MainExecutors.MAIN;
                        session.addOnSuccessListener(executor, successListener);
                        session.addOnCanceledListener(executor, new ScannerCallback(activity, id, 4));
                        session.addOnFailureListener(executor, new ScannerCallback(activity, id, 5));
                    } catch (Throwable startError) {
                        startResult = new Failure(startError);
                    }
                    // A start failure is logged and resolved as problem=unavailable through
                    // resolvePromise, unlike the camera branch, which uses reportError.
                    Throwable failure = Result.exceptionOrNull(startResult);
                    if (failure != null) {
                        Log.w("SnapDoc", "code scanner would not start", failure);
                        activity.resolvePromise(id, new JSONObject().put("problem", "unavailable"));
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // Whatever escapes the inner guards, including a JSONException from JSONObject.put,
            // propagates unchanged, not wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable escapes here and the declared return
        // value is never produced.
        throw (T) thrown;
    }
}
