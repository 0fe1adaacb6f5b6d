/*
 * Extends Item with a copied list of items, a filter for visible items and handling of platform
 * items. refreshItems must run after menuItems changes for items to match it.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * A menu as list rows see it: the item whose action view is expanded, and the listed items.
 */
public class MenuBuilder extends Item {
    public MenuItemImpl expandedItem;
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public boolean groupDividerEnabled;

    /** Rebuilds items from the menu's current items. */
    public void refreshItems() {
        // Clearing first keeps items an exact copy, with no duplicates left from earlier
        // refreshes.
        this.items.clear();
        this.items.addAll(this.menuItems);
    }

    public ArrayList<MenuItemImpl> visibleItems() {
        ArrayList<MenuItemImpl> visible = new ArrayList<>();
        // Builds a new list on each call, in menuItems order, leaving out hidden items.
        for (MenuItemImpl item : this.menuItems) {
            if (item.visible) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean shouldShowDividers() {
        return this.groupDividerEnabled;
    }

    /**
     * Performs a platform item: a disabled one does nothing, one with an action view expands it,
     * and otherwise the menu closes unless flags hold Menu.FLAG_PERFORM_NO_CLOSE.
     */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        // A null or disabled item returns false and never closes the menu.
        if (item == null || !item.isEnabled()) {
            return false;
        }
        // An item whose action view expands counts as handled and keeps the menu open, whatever
        // the flags.
        if (item.expandActionView()) {
            return true;
        }
        if ((flags & Menu.FLAG_PERFORM_NO_CLOSE) == 0) {
            this.closeMenu(true);
        }
        return true;
    }
}
