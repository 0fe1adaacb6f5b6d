/*
 * Finds the root menu by walking up parentMenu links. parentMenu must be set before getRootMenu is
 * called.
 */
package unnamed;

/**
 * A submenu: opened from item of parentMenu, whose root is also its own.
 */
public class NestedMenu extends Item {
    public Item parentMenu;
    public MenuEntry item;

    @Override
    public Item getRootMenu() {
        return this.parentMenu.getRootMenu();
    }
}
