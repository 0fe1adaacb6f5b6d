/*
 * Adds a small lifecycle layer to the activity. Saved state goes through the registry under one
 * bundle key, context listeners run inside onCreate before the platform's own onCreate, and
 * activity results and permission answers reach their launchers by request code. Context listeners
 * are called only there, so they must be added before onCreate runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The activity base: a saved-state registry, listeners told when the context is ready, result
 * launchers answered by request code, and a back-press dispatcher.
 */
public class CompatActivity extends Activity {
    /** The bundle key under which the registry's state is saved. */
    private static final String STATE_KEY = "unnamed.CompatActivity.state";

    public final SavedStateController savedStateController = new SavedStateController();
    public final ArrayList contextListeners = new ArrayList();
    /**
     * A launcher's request code is its index here, so launchers registered in the same order on
     * every creation keep their codes.
     */
    public final ArrayList launchers = new ArrayList();
    public final BackDispatcher backDispatcher = new BackDispatcher();

    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    public final ScannerHandle registerForResult(ResultListener listener, ResultContract contract) {
        // The code is the list size before the add: the first launcher gets 0, the second 1, and
        // so on.
        ScannerHandle handle = new ScannerHandle(this, launchers.size(), contract, listener);
        launchers.add(handle);
        return handle;
    }

    public final BackDispatcher backDispatcher() {
        return backDispatcher;
    }

    /** Restores the registry and tells the context listeners before the platform's onCreate. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A first start, or a saved bundle without this key, restores from null.
        savedStateController.registry.restore(savedInstanceState != null ? savedInstanceState.getBundle(STATE_KEY) : null);
        // Listeners run in the order they were added.
        for (Object listener : contextListeners) {
            ((ContextListener) listener).onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The registry's bundle goes in after the platform has written its own state.
        super.onSaveInstanceState(outState);
        outState.putBundle(STATE_KEY, savedStateController.registry.save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes outside the list, such as those of launches not made through registerForResult,
        // fall back to the platform.
        if (requestCode >= 0 && requestCode < launchers.size()) {
            ((ScannerHandle) launchers.get(requestCode)).deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The grant results travel in an intent, so the permission contract parses them like any
     * other result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode >= 0 && requestCode < launchers.size()) {
            // Example: one denied permission still arrives as RESULT_OK with both arrays as they
            // came, and the contract reads the denial from the grant results.
            Intent data = new Intent().putExtra(ResultContract.EXTRA_PERMISSIONS, permissions).putExtra(ResultContract.EXTRA_GRANT_RESULTS, grantResults);
            ((ScannerHandle) launchers.get(requestCode)).deliver(RESULT_OK, data);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The last added callback handles the press; with none, the platform's default runs. */
    @Override
    public void onBackPressed() {
        // Only one callback runs per press; earlier ones are never reached while a later one
        // exists.
        if (!backDispatcher.callbacks.isEmpty()) {
            ((BackPressCallback) backDispatcher.callbacks.get(backDispatcher.callbacks.size() - 1)).handleOnBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
