/*
 * Immutable holder of one open Item within a cascade of menus.
 */
package unnamed;

/**
 * One open menu of a cascade.
 */
public final class MenuInfo {
    public final Item menu;

    public MenuInfo(Item menu) {
        this.menu = menu;
    }
}
