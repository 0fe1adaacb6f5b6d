/*
 * A lookup table from platform menu items to replacement items. When no replacement is mapped, the
 * given item is returned, so any non-null input gives a non-null result.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;

/**
 * Maps platform menu items to the items listeners should see.
 */
public final class MenuItemHelper {
    public final HashMap<MenuItem, MenuItem> items = new HashMap<>();

    /** The item mapped for a platform item, or the item itself when none is mapped. */
    public MenuItem getOrMapItem(MenuItem item) {
        MenuItem mapped = this.items.get(item);
        return mapped != null ? mapped : item;
    }
}
