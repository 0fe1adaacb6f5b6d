/*
 * Joins the connection callbacks of a ModuleInstallClient to one API call. On connect it registers
 * itself on the task, then runs the call with the client and the source. The client field must be
 * assigned before the connection reports, since onConnected and onComplete both read it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs one API call once its client has connected, and disconnects the client when the call's
 * task completes. A failed connection fails the task with the connection's status.
 */
public final class ApiCallRunner implements ConnectionCallbacks, ConnectionFailedListener, OnCompleteListener {
    public final ApiCallBuilder call;
    public final TaskCompletionSource source;
    public ModuleInstallClient client;

    public ApiCallRunner(ApiCallBuilder call, TaskCompletionSource source) {
        this.call = call;
        this.source = source;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // The listener is added before the call runs, so a call that completes the source at once
        // still triggers the disconnect.
        this.source.getTask().addOnCompleteListener(this);
        this.call.call.accept(this.client, this.source);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // trySetException does nothing if the task has already completed, so a late failure cannot
        // replace a result.
        this.source.trySetException(new ApiException(new Status(result.getErrorCode(), result.getErrorMessage())));
    }

    @Override
    public final void onComplete(Task task) {
        this.client.disconnect();
    }
}
