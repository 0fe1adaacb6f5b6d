/*
 * A ServiceBackend implementation that only stores the Context it was created with.
 */
package unnamed;

import android.content.Context;

/**
 * The backend of older Play services versions.
 */
public final class LegacyBackend implements ServiceBackend {
    public final Context context;

    public LegacyBackend(Context context) {
        this.context = context;
    }
}
