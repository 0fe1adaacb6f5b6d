/*
 * Looks up a Library by name in a static LibraryCache, creating the cache with argument 4 on first
 * use. Creation and lookup both hold the class lock, so concurrent first calls create only one
 * cache.
 */
package unnamed;

public abstract class LibraryLoader {
    public static LibraryCache cache;

    public static Library getLibrary(String libraryName) {
        Library library;
        synchronized (LibraryLoader.class) {
            if (libraryName == null) {
                throw new NullPointerException("Null libraryName");
            }
            LibraryKey key = new LibraryKey(libraryName);
            Class lock = LibraryLoader.class;
            // This uses the same monitor as the outer block, and Java monitors are reentrant, so
            // this nested lock never blocks.
            synchronized (lock) {
                LibraryCache existing = cache;
                LibraryCache active = null;
                if (existing == null) {
                    LibraryCache created = new LibraryCache(4);
                    cache = created;
                    active = created;
                } else {
                    active = existing;
                }
                library = (Library) active.get(key);
            }
        }
        return library;
    }
}
