/*
 * Holds a value produced by a Supplier on the first getValue and returned from the volatile cache
 * afterwards, using double-checked locking on the instance itself.
 */
package unnamed;

import java.io.Serializable;

/** Lazy value computed once under a lock. */
public final class SafeLazy implements Serializable {
    public Supplier initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SafeLazy(Supplier supplier) {
        this.initializer = supplier;
        this.cachedValue = Uninitialized.VALUE;
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.cachedValue;
        if (current != Uninitialized.VALUE) return current;
        synchronized (this.lock) {
            Object latest = this.cachedValue;
            Object value = latest;
            // Rechecked under the lock, so a thread that lost the race returns the value the
            // winner stored instead of running the supplier again.
            if (latest == Uninitialized.VALUE) {
                Supplier supplier = this.initializer;
                supplier.getClass();
                // If get throws, the sentinel and the initializer stay in place and a later call
                // tries again.
                Object computed = supplier.get();
                this.cachedValue = computed;
                value = computed;
                // Cleared after success so that the supplier and everything it references can be
                // garbage-collected.
                this.initializer = null;
            }
            return value;
        }
    }

    @Override
    public final String toString() {
        // Reads the cache without triggering initialization.
        return this.cachedValue != Uninitialized.VALUE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
