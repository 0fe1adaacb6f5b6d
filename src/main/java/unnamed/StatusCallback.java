package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The callback binder the module-install service answers (IModuleInstallCallbacks). Code 1
 * carries a Status and a ModuleAvailabilityResponse, code 2 a Status and a ModuleInstallResponse,
 * code 4 a Status alone. A successful Status completes the task with the response; any other
 * fails it with a StatusException. kind is 0 for an availability call and 1 for an install.
 */
public final class StatusCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks";

    public final TaskCompletionSource source;
    public final int kind;

    public StatusCallback(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = (Status) read(data, Status.CREATOR);
        Object response = null;
        if (code == 1) {
            response = read(data, ModuleAvailabilityResponse.CREATOR);
        } else if (code == 2) {
            response = read(data, ModuleInstallResponse.CREATOR);
        }
        if (status != null && status.isSuccess()) {
            this.source.trySetResult(response);
        } else {
            this.source.trySetException(new StatusException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
        return true;
    }

    private static Object read(Parcel data, Parcelable.Creator creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }
}
