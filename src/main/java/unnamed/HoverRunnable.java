package unnamed;

/**
 * Runs after the pointer has rested on an item: closes the menu opened after this one, then
 * performs the item, keeping the menus open when it opens a submenu (flag 4).
 */
public final class HoverRunnable implements Runnable {
    public final TypedHolder owner;
    public final MenuInfo next;
    public final MenuEntry entry;
    public final Item menu;

    public HoverRunnable(TypedHolder owner, MenuInfo next, MenuEntry entry, Item menu) {
        this.owner = owner;
        this.next = next;
        this.entry = entry;
        this.menu = menu;
    }

    @Override
    public final void run() {
        if (this.next != null) {
            this.next.menu.closeMenu(false);
        }
        this.menu.performItem(this.entry, null, 4);
    }
}
