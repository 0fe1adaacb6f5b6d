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
 * carries a Status and a ModuleAvailabilityResponse (availability call), code 2 a Status and a
 * ModuleInstallResponse (install). A successful Status completes the task with the response; any
 * other fails it with a StatusException.
 */
public final class StatusCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks";

    public final TaskCompletionSource source;

    public StatusCallback(TaskCompletionSource source, int kind) {
        this.source = source;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = (Status) read(data, Status.CREATOR);
        Object response = read(data, code == 1 ? ModuleAvailabilityResponse.CREATOR : ModuleInstallResponse.CREATOR);
        if (status.isSuccess()) {
            this.source.trySetResult(response);
        } else {
            this.source.trySetException(new StatusException(status));
        }
        return true;
    }

    private static Object read(Parcel data, Parcelable.Creator creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }
}
