/*
 * Adapts a MenuItem.OnActionExpandListener: each expand or collapse callback passes the
 * framework's item through helper.getOrMapItem and calls the wrapped listener with the result. The
 * listener's boolean is returned unchanged, so it still decides whether the action view expands or
 * collapses.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemHelper helper;
    public final MenuItem.OnActionExpandListener listener;

    public MenuItemExpandListenerWrapper(MenuItemHelper helper, MenuItem.OnActionExpandListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return this.listener.onMenuItemActionCollapse(this.helper.getOrMapItem(item));
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return this.listener.onMenuItemActionExpand(this.helper.getOrMapItem(item));
    }
}
