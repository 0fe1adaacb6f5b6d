/*
 * Builds a notification action from a title and a PendingIntent, always using one fixed drawable
 * resource as its icon. The constructor works out the icon's type and keeps the resource id only
 * for resource icons. Extras start as an empty Bundle, and the action is always allowed and
 * enabled.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.evletra.docscanner.noads.R;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {
    public int iconResId;
    public IconCompat iconCompat;
    public final PendingIntent actionIntent;
    public final boolean allowed;
    public final Bundle extras;
    public boolean enabled;
    public final CharSequence title;

    public NotificationAction(String title, PendingIntent actionIntent) {
        IconCompat icon = IconCompat.createWithResource(null, "", R.drawable.common_full_open_on_phone);
        Bundle extras = new Bundle();
        this.enabled = true;
        this.iconCompat = icon;
        if (icon != null) {
            int iconType = icon.mType;
            // When IconCompat cannot tell its own type, the platform Icon is asked instead:
            // directly on API 28 and up, otherwise by reflectively calling getType. Any reflection
            // failure is logged and leaves the type unknown.
            if (iconType == IconCompat.TYPE_UNKNOWN) {
                Object platformIcon = icon.toIcon(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    iconType = TextLayoutCompat.getIconType(platformIcon);
                } else {
                    try {
                        iconType = (Integer) platformIcon.getClass().getMethod("getType", (Class<?>[]) null)
                                .invoke(platformIcon, (Object[]) null);
                    } catch (IllegalAccessException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        iconType = IconCompat.TYPE_UNKNOWN;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        iconType = IconCompat.TYPE_UNKNOWN;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                        iconType = IconCompat.TYPE_UNKNOWN;
                    }
                }
            }
            // iconResId stays 0 unless the resolved type is a resource icon.
            if (iconType == IconCompat.TYPE_RESOURCE) {
                this.iconResId = icon.getResId();
            }
        }
        // The title is stored as returned by TextFormatter, not as passed in.
        this.title = TextFormatter.format(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.allowed = true;
        this.enabled = true;
    }
}
