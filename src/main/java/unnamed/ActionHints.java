package unnamed;

import android.app.Notification;

/**
 * Both helpers set the given action builder's hint to 0.
 */
public abstract class ActionHints {
    public static void applyEmphasisHint(Notification.Action.Builder builder) {
        setHint(builder, "setEmphasisHint");
    }

    public static void applyStyleHint(Notification.Action.Builder builder) {
        setHint(builder, "setStyleHint");
    }

    /**
     * The two setters come with API 37 and the build's platform is API 35, so they are called by
     * name. Below API 37 the setter is missing and this throws, as a direct call would.
     */
    private static void setHint(Notification.Action.Builder builder, String setter) {
        try {
            Notification.Action.Builder.class.getMethod(setter, int.class).invoke(builder, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(setter, e);
        }
    }
}
