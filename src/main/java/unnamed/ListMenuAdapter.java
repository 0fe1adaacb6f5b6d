/*
 * A thin wrapper that delegates position lookups to its MenuAdapter, so rows always reflect the
 * source's current contents.
 */
package unnamed;

/**
 * The rows of a {@link MenuAdapter}, as the menu dialog picks them by position.
 */
public final class ListMenuAdapter {
    public final MenuAdapter source;

    public ListMenuAdapter(MenuAdapter source) {
        this.source = source;
    }

    public MenuItemImpl getItem(int position) {
        return this.source.getItem(position);
    }
}
