/*
 * Wraps a remote binder and its interface descriptor so calls can be sent as one-way transactions.
 * The caller fills a Parcel and passes it with a code to transact, which sends it without waiting
 * for a reply and always recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of the module-install service: sends one-way calls to the remote binder.
 */
public final class ModuleInstallServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ModuleInstallServiceProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /** Sends data as call code, one way, and recycles it. */
    public final void transact(Parcel data, int code) {
        try {
            // FLAG_ONEWAY with a null reply parcel makes the call return once it is queued, and
            // nothing comes back from the remote side.
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Written as a throw so the compiler sees the branch end here. sneakyThrow itself
            // never returns.
            throw sneakyThrow(e);
        } finally {
            // Recycled whether or not the send fails, so the caller must not touch data after this
            // call.
            data.recycle();
        }
    }

    // Rethrows the RemoteException unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
