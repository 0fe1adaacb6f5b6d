/*
 * Client for the Google Play services module install service. It supplies the base client with the
 * service interface descriptor, the start action, a fixed feature list and a way to turn a binder
 * into the service proxy. All constructor arguments are passed to the superclass unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ModuleInstallClient extends com.google.android.gms.common.internal.a {
    public ModuleInstallClient(Context context, Looper looper, int n, SixFieldSource sixFieldSource, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, n, sixFieldSource, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int e() {
        return 17895000;
    }

    @Override
    public final IInterface m(IBinder binder) {
        // A null binder yields null, and no proxy is built.
        if (binder == null) {
            return null;
        }
        // A binder in the same process may already expose the proxy type under this descriptor,
        // and it is returned as is. Otherwise the binder is wrapped in a new proxy using the same
        // descriptor.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        if (localInterface instanceof ModuleInstallServiceProxy) {
            return (ModuleInstallServiceProxy) localInterface;
        }
        return new ModuleInstallServiceProxy(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 0);
    }

    @Override
    public final Feature[] o() {
        // A shared static array is returned rather than a copy, so callers see the same instance.
        return ModuleInstallFeatures.FEATURES;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean t() {
        return true;
    }
}
