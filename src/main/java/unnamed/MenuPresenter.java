/*
 * A presenter contract: it is bound to a MenuBuilder through initForMenu and expands or collapses
 * items' action views, returning whether each call succeeded.
 */
package unnamed;

import android.content.Context;

/**
 * Shows a menu and expands or collapses its items' action views.
 */
public interface MenuPresenter {
    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);

    void initForMenu(Context context, MenuBuilder menu);
}
