package unnamed;

public abstract class LibraryLoader {
    public static LibraryCache cache;

    /**
     * A null name throws NullPointerException. The cache is created on the first call with
     * argument 4, and every lookup holds the class lock.
     */
    public static Library getLibrary(String libraryName) {
        Library lib;
        synchronized (LibraryLoader.class) {
            if (libraryName == null) {
                throw new NullPointerException("Null libraryName");
            }
            LibraryKey key = new LibraryKey(libraryName);
            Class clazz = LibraryLoader.class;
            // Java monitors are reentrant, so this inner lock on the same class never blocks.
            synchronized (clazz) {
                LibraryCache librarycache1 = cache;
                LibraryCache librarycache2 = null;
                if (librarycache1 == null) {
                    LibraryCache librarycache3 = new LibraryCache(4);
                    cache = librarycache3;
                    librarycache2 = librarycache3;
                } else {
                    librarycache2 = librarycache1;
                }
                lib = (Library) librarycache2.get(key);
            }
        }
        return lib;
    }
}
