/*
 * Computes insets for each type before API 30 by combining the wrapped WindowInsets'
 * system-window, stable and cutout getters. InsetsSnapshot builds it with itself as the
 * back-reference and may then call onRootView once the view is attached. After that, getInsets and
 * getInsetsIgnoringVisibility only read the stored platform insets and change no state, so they
 * can be called in any order.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Insets by type mask before API 30, from the legacy getters: status bars at the top, navigation
 * bars at the sides and bottom up to the stable bottom, the keyboard as the system-window bottom
 * when that is taller than the stable bottom, and the cutout's safe insets. Each side is the
 * largest of the types asked for.
 */
public class InsetsImpl {
    public final InsetsSnapshot snapshot;
    public final WindowInsets platformInsets;

    public InsetsImpl(InsetsSnapshot snapshot, WindowInsets platformInsets) {
        this.snapshot = snapshot;
        this.platformInsets = platformInsets;
    }

    /** The legacy getters already carry what the root view would add. */
    public void onRootView(View view) {
    }

    public InsetValues getInsets(int typeMask) {
        WindowInsets insets = platformInsets;
        int left = 0, top = 0, right = 0, bottom = 0;
        // Bit 1 takes the system-window top as the status-bar height.
        if ((typeMask & 1) != 0) {
            top = insets.getSystemWindowInsetTop();
        }
        if ((typeMask & 2) != 0) {
            left = insets.getSystemWindowInsetLeft();
            right = insets.getSystemWindowInsetRight();
            // The navigation bottom is capped at the stable bottom so that a raised keyboard is
            // not counted here; for example, a system bottom of 900 with a stable bottom of 48
            // gives 48.
            bottom = Math.min(insets.getSystemWindowInsetBottom(), insets.getStableInsetBottom());
        }
        // The keyboard counts only when the system-window bottom is larger than the stable bottom:
        // with 900 against 48 and mask 10, bottom becomes 900, while with 48 against 48 it keeps
        // the navigation value.
        if ((typeMask & 8) != 0 && insets.getSystemWindowInsetBottom() > insets.getStableInsetBottom()) {
            bottom = Math.max(bottom, insets.getSystemWindowInsetBottom());
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        // Cutout safe insets can only widen a side through max, so adding types never shrinks the
        // result; a null cutout adds nothing.
        if ((typeMask & 128) != 0 && cutout != null) {
            left = Math.max(left, cutout.getSafeInsetLeft());
            top = Math.max(top, cutout.getSafeInsetTop());
            right = Math.max(right, cutout.getSafeInsetRight());
            bottom = Math.max(bottom, cutout.getSafeInsetBottom());
        }
        return new InsetValues(left, top, right, bottom);
    }

    /** The stable insets, which stay the same whether the bars show or not. */
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        WindowInsets insets = platformInsets;
        return new InsetValues(insets.getStableInsetLeft(), insets.getStableInsetTop(), insets.getStableInsetRight(), insets.getStableInsetBottom());
    }
}
