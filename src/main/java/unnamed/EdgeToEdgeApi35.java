package unnamed;

import android.view.Window;

/** From API 35 the bars have no colour of their own; only the contrast setting remains. */
public final class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    public void setBarColors(BarStyle statusBar, BarStyle navigationBar, Window window, boolean statusBarIsDark, boolean navigationBarIsDark) {
        setContrast(window);
    }
}
