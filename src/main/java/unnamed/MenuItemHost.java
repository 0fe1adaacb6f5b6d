package unnamed;

/**
 * Gets and sets the MenuEntry that a menu item view shows.
 */
public interface MenuItemHost {
    MenuEntry getItemData();

    void setItemData(MenuEntry item);
}
