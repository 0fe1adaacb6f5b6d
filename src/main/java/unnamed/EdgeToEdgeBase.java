package unnamed;

import android.view.View;
import android.view.Window;

/** Below API 28 the window keeps its bars as they are. */
public class EdgeToEdgeBase implements BarStyler {
    @Override
    public void applyBarAppearance(BarStyle statusBar, BarStyle navigationBar, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    /** Sets how the window meets a display cutout. */
    public void apply(Window window) {
    }
}
