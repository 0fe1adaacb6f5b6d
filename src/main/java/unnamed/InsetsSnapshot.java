/*
 * Wraps platform WindowInsets and chooses, once at construction, the implementation that reads
 * them by type mask. toWindowInsetsCompat builds a snapshot for a view, and toWindowInsets hands
 * back the wrapped platform object unchanged.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets read by type mask: through the platform types from API 30, else the legacy
 * getters.
 */
public final class InsetsSnapshot {
    public final InsetsImpl insets;

    public InsetsSnapshot(WindowInsets windowInsets) {
        this.insets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsConsumingCompat(this, windowInsets) : new InsetsImpl(this, windowInsets);
    }

    public static InsetsSnapshot toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        InsetsSnapshot snapshot = new InsetsSnapshot(windowInsets);
        // A null or unattached view skips onRootView and leaves the snapshot as it was built.
        if (view != null && view.isAttachedToWindow()) {
            snapshot.insets.onRootView(view.getRootView());
        }
        return snapshot;
    }

    public WindowInsets toWindowInsets() {
        return insets.platformInsets;
    }
}
