/*
 * Wraps an ActionMode.Callback and forwards each of its four calls unchanged, so the wrapped
 * callback's return values decide whether the mode starts, whether it is refreshed and whether
 * item clicks count as handled.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Passes every action mode call on to the wrapped callback of a text view.
 */
public final class CompatActionModeCallback implements ActionMode.Callback {
    public final ActionMode.Callback callback;
    public final TextView textView;

    public CompatActionModeCallback(ActionMode.Callback callback, TextView textView) {
        this.callback = callback;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A false answer stops the action mode from starting.
        return this.callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // true tells the platform that the item click was handled.
        return this.callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.callback.onDestroyActionMode(mode);
    }
}
