package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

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
            // Light bars take dark icons; before API 30 the decor view's flag says so.
            if (Build.VERSION.SDK_INT >= 30) {
                window.getInsetsController().setSystemBarsAppearance(this.flag ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(flags | (this.flag ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
            }
        }
        return UnitValue.INSTANCE;
    }
}
