/*
 * Abstract base for popup menu presenters. It declines expanding and collapsing item action views,
 * leaves menu initialization empty, and leaves anchor, gravity, offset, icon, title,
 * dismiss-listener and menu setup to subclasses. measureContentWidth sizes a popup from its
 * adapter's item views, and onItemClick sends a tapped item back to the MenuBuilder that owns the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class PopupMenuBase implements MenuPresenter, MenuView, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(MenuBuilder menuBuilder);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    /**
     * Measures each item with no width or height limit and returns the widest, stopping early at
     * maxAllowedWidth; an empty adapter yields 0. For example, with widths 120, 300 and 180 and a
     * cap of 250, the second item returns 250 at once.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        View view = null;
        FrameLayout parent = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = listAdapter.getCount();
        int maxWidth = 0;
        int itemType = 0;
        for (int index = 0; index < count; index++) {
            int itemViewType = listAdapter.getItemViewType(index);
            // A previous view is handed back to getView for reuse only when its view type matches;
            // after a type change the next item gets no view to reuse.
            if (itemViewType != itemType) {
                view = null;
                itemType = itemViewType;
            }
            // A single FrameLayout serves as the parent for every getView call, and it is created
            // only when the adapter has at least one item.
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            View itemView = listAdapter.getView(index, view, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
            view = itemView;
        }
        return maxWidth;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MenuAdapter menuItemAdapter;
        // The list may wrap the menu adapter in a HeaderViewListAdapter. Unwrapping reaches the
        // MenuAdapter that holds the menu, while the item is still read from the outer adapter, so
        // the position takes any headers into account.
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuItemAdapter = (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuItemAdapter = (MenuAdapter) listAdapter;
        }
        MenuItem item = (MenuItem) listAdapter.getItem(position);
        MenuBuilder menuBuilder = menuItemAdapter.menu;
        // Subclasses that implement SubMenuMarker pass flag 4 to performItemAction; all others
        // pass 0.
        boolean isSubMenu = this instanceof SubMenuMarker;
        menuBuilder.performItemAction(item, this, isSubMenu ? 4 : 0);
    }
}
