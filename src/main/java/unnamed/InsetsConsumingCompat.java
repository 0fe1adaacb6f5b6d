package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsConsumingCompat extends InsetsImpl {
    public static final InsetsSnapshot CONSUMED_INSETS;

    public InsetsConsumingCompat(InsetsSnapshot snapshot, WindowInsets windowInsets) {
        super(snapshot, windowInsets);
    }

    /**
     * Does nothing with the root view.
     */
    @Override
    public final void onRootView(View view) {
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int n) {
        // The compat type mask is converted to the platform mask before the lookup, and the
        // platform result is converted back.
        return InsetValues.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeUtils.toPlatformType(n)));
    }

    @Override
    public InsetValues getInsets(int n) {
        return InsetValues.toCompatInsets(this.platformInsets.getInsets(InsetsTypeUtils.toPlatformType(n)));
    }

    static {
        // Built once per class load and wraps the platform's consumed insets.
        CONSUMED_INSETS = InsetsSnapshot.toWindowInsetsCompat(WindowInsets.CONSUMED, null);
    }
}
