package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup that shows a submenu.
 */
public abstract class SubMenuMarker extends PopupMenuBase {
    /** Runs the delayed hover actions, keyed by the hovered menu. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The open menus of the cascade, outermost first. */
    public final ArrayList menuInfos = new ArrayList();
}
