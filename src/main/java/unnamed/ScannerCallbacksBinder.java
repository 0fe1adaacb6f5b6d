/*
 * Returns itself from asBinder, so this Binder can be passed wherever an IInterface is expected
 * without a separate proxy object.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that is its own interface, so that a descriptor can be attached to it.
 */
public final class ScannerCallbacksBinder extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
