/*
 * A base menu model that holds its items and an optional close listener. Both performItem and
 * performShortcut end in closeMenu, which is the only path that reports to the listener.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.Menu;

import java.util.ArrayList;

/**
 * A menu: its items, and the listener told when it closes.
 */
public class Item {
    public final ArrayList<MenuItemImpl> menuItems = new ArrayList<>();
    public ItemStateListener callback;

    /**
     * Performs one of this menu's items. Unless flags hold Menu.FLAG_PERFORM_NO_CLOSE, the whole
     * menu closes.
     */
    public boolean performItem(MenuEntry entry, MenuPresenter presenter, int flags) {
        // An entry that this menu does not hold is rejected without closing the menu.
        if (!this.menuItems.contains(entry)) {
            return false;
        }
        if ((flags & Menu.FLAG_PERFORM_NO_CLOSE) == 0) {
            this.closeMenu(true);
        }
        return true;
    }

    /** The outermost menu this one belongs to: itself, unless it is a submenu. */
    public Item getRootMenu() {
        return this;
    }

    /** Tells the listener that this menu closed; closeAll is true when every open menu closes. */
    public void closeMenu(boolean closeAll) {
        // With no listener set, closing notifies nobody and has no other effect.
        if (this.callback != null) {
            this.callback.setState(this, closeAll);
        }
    }

    /** Performs the first visible item whose shortcut is the pressed key. */
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // Lower-casing both sides makes shortcut matching ignore case, so pressing 'S' matches
        // shortcut 's'.
        char key = Character.toLowerCase((char) event.getUnicodeChar());
        for (MenuItemImpl item : this.menuItems) {
            // Hidden items and items with shortcut 0 are skipped; only the first match in list
            // order is performed.
            if (item.visible && item.shortcut != 0 && Character.toLowerCase(item.shortcut) == key) {
                return this.performItem(item, null, flags);
            }
        }
        return false;
    }
}
