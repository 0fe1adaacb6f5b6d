/*
 * Builds a ProviderImpl from ProviderArgs: it loads the library for the args key and chooses a
 * backend based on the installed Play services version.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class ProviderFactory extends FactoryBase {

    public final ProviderHost host;

    public ProviderFactory(ProviderHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object create(Object argsObj) {
        ProviderArgs args = (ProviderArgs) argsObj;

        Library library = LibraryLoader.getLibrary(args.getKey());
        boolean enabled = ProviderImpl.enabled;
        Context ctx = this.host.getContext();
        ServiceConfig.defaults.getClass();
        // ModernBackend is used when the Google Play services APK version is at least 204700000 or
        // args.isLegacy() is true; otherwise LegacyBackend, which gets only the context.
        ServiceBackend backend = (GooglePlayServicesUtilLight.getApkVersion(ctx) >= 204700000 || args.isLegacy())
            ? new ModernBackend(ctx, args, library)
            : new LegacyBackend(ctx);
        return new ProviderImpl(library, backend, args);
    }
}
