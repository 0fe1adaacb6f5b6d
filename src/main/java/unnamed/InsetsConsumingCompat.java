/*
 * Implements the compat insets queries by delegating to the platform WindowInsets. Type masks are
 * translated in both directions, and a shared snapshot of the platform's consumed insets is
 * provided.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsConsumingCompat extends InsetsImpl {
    public static final InsetsSnapshot CONSUMED_INSETS;

    public InsetsConsumingCompat(InsetsSnapshot snapshot, WindowInsets windowInsets) {
        super(snapshot, windowInsets);
    }

    @Override
    public final void onRootView(View view) {
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        // The compat type mask is converted to platform types, and the platform Insets result is
        // converted back to compat values.
        return InsetValues.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeUtils.toPlatformType(typeMask)));
    }

    @Override
    public InsetValues getInsets(int typeMask) {
        return InsetValues.toCompatInsets(this.platformInsets.getInsets(InsetsTypeUtils.toPlatformType(typeMask)));
    }

    static {
        // A shared snapshot wrapping WindowInsets.CONSUMED, built with no view.
        CONSUMED_INSETS = InsetsSnapshot.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
    }
}
