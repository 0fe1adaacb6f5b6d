/*
 * A single-method callback through which code takes a view's InsetsSnapshot and returns a
 * replacement.
 */
package unnamed;

import android.view.View;

/** Receives a view's window insets and returns those to hand on. */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
