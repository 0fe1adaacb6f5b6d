/*
 * Ties a popup to a main-looper Handler, so its dismissal runs on the UI thread whichever thread
 * posts it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * A popup window with the handler that runs its posted dismissal.
 */
public final class PopupController {
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so popupWindow is still unset when
     * DismissRunnable receives this.
     */
    public final DismissRunnable dismissRunnable = new DismissRunnable(this);

    public PopupController(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
