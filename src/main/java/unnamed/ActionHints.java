package unnamed;

import android.app.Notification;

/**
 * Both helpers set the given action builder's hint to 0.
 */
public abstract class ActionHints {
    public static void applyEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static void applyStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}
