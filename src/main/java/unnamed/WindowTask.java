/*
 * Two constructors fix kind, and get() branches on it, always working on the bridge activity's
 * window and returning UnitValue.INSTANCE as its empty result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window settings asked for by the page: kind 0 stores the privacy choice and sets or clears
 * FLAG_SECURE; kind 1 colours the status bar and picks light or dark bar icons.
 */
public final class WindowTask implements Supplier {
    public final int kind;
    public final WebBridge bridge;
    public final String color;
    public final boolean flag;

    public WindowTask(WebBridge bridge, boolean secure) {
        // flag holds the secure choice for kind 0 and the light-icons choice for kind 1, and color
        // is null only for kind 0.
        this.kind = 0;
        this.bridge = bridge;
        this.color = null;
        this.flag = secure;
    }

    public WindowTask(WebBridge bridge, String color, boolean light) {
        this.kind = 1;
        this.bridge = bridge;
        this.color = color;
        this.flag = light;
    }

    @Override
    public final Object get() {
        Window window = this.bridge.activity.getWindow();
        if (this.kind == 0) {
            // The same preference is read on every start, so the choice outlives the activity.
            this.bridge.appContext().getSharedPreferences("snapdoc.privacy", Context.MODE_PRIVATE).edit()
                    .putBoolean("secure", this.flag).apply();
            // apply() writes the preference asynchronously, while the window flag below changes at
            // once.
            if (this.flag) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            // parseColor takes forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException otherwise, for example for 102030 without its #.
            window.setStatusBarColor(Color.parseColor(this.color));
            // true asks for dark icons on a light bar and false for light icons; the bridge test
            // passes false for #102030.
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(this.flag);
        }
        return UnitValue.INSTANCE;
    }
}
