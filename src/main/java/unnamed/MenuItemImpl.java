/*
 * A mutable menu item record; new items start visible, with groupId 0 and no shortcut.
 */
package unnamed;

/**
 * A menu item: its group, whether it is shown, and its shortcut key (0 for none).
 */
public final class MenuItemImpl implements MenuEntry {
    public int groupId;
    public boolean visible = true;
    public char shortcut;
}
