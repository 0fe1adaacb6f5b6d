/*
 * Adapts the platform insets callback to InsetsListener: each dispatch wraps the raw insets, hands
 * them on and unwraps the reply.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/** Sets a view's insets listener in terms of InsetsSnapshot. */
public final class ViewInsets {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewInsets() {
    }

    public static void setListener(View view, final InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The listener must return non-null, because toWindowInsets is called on its
                // result directly.
                return listener.onApplyInsets(v, InsetsSnapshot.toWindowInsetsCompat(insets, v)).toWindowInsets();
            }
        });
    }
}
