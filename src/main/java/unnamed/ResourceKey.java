/*
 * Key wrapping one PageItem taken from a KeyBuilder. equals and hashCode each look only at that
 * item plus two fixed null slots, so two keys can differ only through their items.
 */
package unnamed;

import java.util.Arrays;

public final class ResourceKey {
    public final PageItem key;

    public ResourceKey(KeyBuilder builder) {
        // The builder's item must be a PageItem, or this cast throws ClassCastException.
        this.key = (PageItem) builder.pageItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResourceKey)) {
            return false;
        }
        ResourceKey resourceKey = (ResourceKey) obj;
        if (Checks.equal(this.key, resourceKey.key) && Checks.equal(null, null)) {
            return Checks.equal(null, null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, null, null});
    }
}
