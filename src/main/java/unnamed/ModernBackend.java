/*
 * Bundles a context, the provider's arguments and the logging library into one ServiceBackend. All
 * three are final and set once by the constructor, and no work happens here.
 */
package unnamed;

import android.content.Context;

/**
 * The backend of newer Play services versions, logging to its library.
 */
public final class ModernBackend implements ServiceBackend {
    public final Context context;
    public final ProviderArgs args;
    public final Library library;

    public ModernBackend(Context context, ProviderArgs args, Library library) {
        this.context = context;
        this.args = args;
        this.library = library;
    }
}
