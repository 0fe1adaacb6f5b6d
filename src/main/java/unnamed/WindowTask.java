package unnamed;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window settings asked for by the page: kind 0 stores the privacy choice and sets or clears
 * FLAG_SECURE (8192); kind 1 colours the status bar and picks light or dark bar icons.
 */
public final class WindowTask implements Supplier {
    public final int kind;
    public final WebBridge bridge;
    public final String color;
    public final boolean flag;

    public WindowTask(WebBridge bridge, boolean secure) {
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
            this.bridge.appContext().getSharedPreferences("snapdoc.privacy", 0).edit()
                    .putBoolean("secure", this.flag).apply();
            if (this.flag) {
                window.addFlags(8192);
            } else {
                window.clearFlags(8192);
            }
        } else {
            window.setStatusBarColor(Color.parseColor(this.color));
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(this.flag);
        }
        return UnitValue.INSTANCE;
    }
}
