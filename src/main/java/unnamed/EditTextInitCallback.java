/*
 * Holds an EditText weakly and, in execute, passes it with 1 to EditTextUpdater.requestFocus. A
 * view that has been collected is passed as null.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextInitCallback extends LoadCallback {
    public final WeakReference editText;

    public EditTextInitCallback(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    @Override
    public final void execute() {
        EditTextUpdater.requestFocus((EditText) this.editText.get(), 1);
    }
}
