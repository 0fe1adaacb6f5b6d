/*
 * CompatActivity.onCreate calls it after restoring the saved-state registry and before the
 * platform's onCreate, so the restored entry is already there to consume. The activity field
 * serves only as the way to reach that registry.
 */
package unnamed;

import android.content.Context;

import com.evletra.docscanner.MainActivity;

/**
 * Takes back the "androidx:appcompat" state when the context is ready. The state is empty (see
 * AppCompatStateProvider), so consuming it is all there is to do.
 */
public final class AppCompatContextListener implements ContextListener {
    public final MainActivity activity;

    public AppCompatContextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.savedStateController.registry.consumeRestoredState("androidx:appcompat");
    }
}
