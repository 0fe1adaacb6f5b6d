/*
 * A value key whose equality and hash both come from name, so equal names find the same cached
 * library.
 */
package unnamed;

/**
 * Finds a {@link Library} by name; equal names are equal keys.
 */
public final class LibraryKey {
    public final String name;

    public LibraryKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        // name must be non-null, because equals and hashCode call it directly.
        return obj instanceof LibraryKey && this.name.equals(((LibraryKey) obj).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
