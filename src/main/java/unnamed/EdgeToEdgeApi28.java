package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

/**
 * Draws behind the bars, colours each with its style's scrim for dark or light content, and
 * gives it light icons over dark content and dark icons over light.
 */
public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
    @Override
    public void applyBarAppearance(BarStyle statusBar, BarStyle navigationBar, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setBarColors(statusBar, navigationBar, window, statusBarIsDark, navigationBarIsDark);
        setLightBars(window, view, !statusBarIsDark, !navigationBarIsDark);
    }

    public void setBarColors(BarStyle statusBar, BarStyle navigationBar, Window window, boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setStatusBarColor(statusBarIsDark ? statusBar.darkScrim : statusBar.lightScrim);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBar.darkScrim : navigationBar.lightScrim);
    }

    /** Dark icons on a light bar, through the view's system UI flags. */
    public void setLightBars(Window window, View view, boolean lightStatusBar, boolean lightNavigationBar) {
        int flags = view.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        view.setSystemUiVisibility(flags | (lightStatusBar ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                | (lightNavigationBar ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0));
    }

    @Override
    public void apply(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
