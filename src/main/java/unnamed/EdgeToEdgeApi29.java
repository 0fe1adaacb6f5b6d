package unnamed;

import android.graphics.Color;
import android.view.Window;

/**
 * From API 29 the bars stay transparent: the system keeps the navigation bar legible with its
 * own contrast scrim, and the status bar gets none.
 */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    public void setBarColors(BarStyle statusBar, BarStyle navigationBar, Window window, boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        setContrast(window);
    }

    public final void setContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
