/*
 * Serves a menu's items as list rows, reading either the full item list or only the visible items
 * on each call. It leaves out the expanded item by shifting positions at or past hiddenIndex.
 * hiddenIndex is recomputed at construction and before every notifyDataSetChanged, so counts and
 * lookups change together. getView inflates a new item view or reuses one, sets its group divider
 * and binds the item to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

/**
 * List adapter over a menu's items. Rows are bound to a {@link MenuItemHost};
 * {@code hiddenIndex} skips the menu's expanded item.
 */
public final class MenuAdapter extends BaseAdapter {

    public final MenuBuilder menu;
    public final LayoutInflater inflater;
    /**
     * True reads menu.items after refreshItems; false reads visibleItems().
     */
    public final boolean useFullList;
    public final int itemLayoutRes;

    public boolean showIcons;
    /**
     * Index in menu.items of the expanded item, or -1 when there is none.
     */
    public int hiddenIndex = -1;
    public ListMenuAdapter listAdapter;

    public MenuAdapter(MenuBuilder menu, LayoutInflater inflater,
            boolean useFullList, int itemLayoutRes) {
        this.useFullList = useFullList;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.syncSelectedIndex();
    }

    /**
     * Searches the refreshed full list by identity; an expanded item that is not in the list also
     * leaves -1.
     */
    public final void syncSelectedIndex() {
        MenuItemImpl expanded = this.menu.expandedItem;
        if (expanded != null) {
            MenuBuilder menu = this.menu;
            menu.refreshItems();
            ArrayList<MenuItemImpl> items = menu.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == expanded) {
                    this.hiddenIndex = i;
                    return;
                }
            }
        }
        this.hiddenIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items;
        if (this.useFullList) {
            MenuBuilder menu = this.menu;
            menu.refreshItems();
            items = menu.items;
        } else {
            items = this.menu.visibleItems();
        }
        // Skips the hidden row. With hiddenIndex 2, positions 0 and 1 map to items 0 and 1, and
        // position 2 maps to item 3.
        if (this.hiddenIndex >= 0 && position >= this.hiddenIndex) {
            position++;
        }
        return items.get(position);
    }

    @Override
    public final int getCount() {
        ArrayList<MenuItemImpl> items;
        if (this.useFullList) {
            MenuBuilder menu = this.menu;
            menu.refreshItems();
            items = menu.items;
        } else {
            items = this.menu.visibleItems();
        }
        // One less than the list size while an item is hidden.
        return this.hiddenIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
        }

        int currentGroup = this.getItem(position).groupId;
        // The first row is compared with itself, so it never gets a divider; later rows get one
        // when their group differs from the row above.
        int prevGroup = position - 1 >= 0 ? this.getItem(position - 1).groupId : currentGroup;

        boolean showDivider = this.menu.shouldShowDividers() && currentGroup != prevGroup;
        ((ListMenuItemView) convertView).setGroupDividerEnabled(showDivider);

        MenuItemHost itemView = (MenuItemHost) convertView;
        // Forced icons are only switched on here, never off.
        if (this.showIcons) {
            ((ListMenuItemView) itemView).setForceShowIcon(true);
        }
        itemView.setItemData(this.getItem(position));
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is updated before observers are told, so the getCount they call sees
        // the new value.
        this.syncSelectedIndex();
        super.notifyDataSetChanged();
    }

    /** Told when the menu closes: the rows are rebuilt, since the expanded item may have changed. */
    public final void setState(Item item, boolean closeAll) {
        this.notifyDataSetChanged();
    }
}
