package unnamed;

/**
 * One entry of a menu, as a {@link MenuItemHost} row shows it.
 */
public interface MenuEntry {
}
