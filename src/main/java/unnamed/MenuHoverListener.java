/*
 * Hover callbacks: enter passes the menu entry, while exit passes the platform MenuItem.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters or leaves an item of a menu.
 */
public interface MenuHoverListener {
    void onItemHoverEnter(Item menu, MenuEntry entry);

    void onItemHoverExit(Item menu, MenuItem item);
}
