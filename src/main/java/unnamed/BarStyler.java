/*
 * One call receives both bar styles together with a darkness flag for each bar, so both bars are
 * styled at once.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Lays the window out behind the system bars and styles them. */
public interface BarStyler {
    void applyBarAppearance(BarStyle statusBar, BarStyle navigationBar, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);
}
