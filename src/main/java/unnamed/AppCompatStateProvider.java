/*
 * Supplies a new empty Bundle on every save, the counterpart of AppCompatContextListener, which
 * consumes the same key on restore.
 */
package unnamed;

import android.os.Bundle;

import com.evletra.docscanner.MainActivity;

/**
 * The "androidx:appcompat" state of the activity. With no AppCompat views or action bar there is
 * nothing to keep, so the bundle is empty.
 */
public final class AppCompatStateProvider implements StateProvider {
    public final MainActivity activity;

    public AppCompatStateProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
