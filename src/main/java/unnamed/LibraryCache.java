/*
 * Caches one instance per key and builds it on the first lookup according to kind. The whole
 * lookup-and-insert is synchronized, so concurrent callers with the same key share one instance.
 */
package unnamed;

import java.util.HashMap;

/**
 * A lazily filled map from key to instance. kind picks what a new key gets: 0 a text-recognition
 * logger (ScanSession), 1 a code-scanner logger (ScannerModule), any other kind a Library.
 */
public final class LibraryCache {
    public final int kind;
    public final HashMap instances = new HashMap();

    public LibraryCache(int kind) {
        this.kind = kind;
    }

    /** The instance for key, created on the first call with that key. */
    public synchronized Object get(Object key) {
        Object instance = this.instances.get(key);
        if (instance == null) {
            // Kind 1 requires a ScannerModuleKey key; any other key type throws ClassCastException
            // before anything is stored.
            instance = this.kind == 0 ? new ScanSession()
                    : this.kind == 1 ? new ScannerModule(((ScannerModuleKey) key).componentName) : new Library();
            this.instances.put(key, instance);
        }
        return instance;
    }
}
