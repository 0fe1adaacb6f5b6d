package unnamed;

import android.widget.EditText;

/**
 * Updates an edit text once its load has finished.
 */
public final class EditTextUpdater {
    private EditTextUpdater() {
    }

    /** On load state 1 (finished), an edit text still shown gets the focus; null is skipped. */
    public static void requestFocus(EditText editText, int loadState) {
        if (editText != null && loadState == 1 && editText.isAttachedToWindow()) {
            editText.requestFocus();
        }
    }
}
