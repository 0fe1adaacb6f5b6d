package unnamed;

import java.io.Serializable;

/** Lazy value computed once under a lock. */
public final class SafeLazy implements Serializable {
    /**
     * Cleared after the first successful call, so the supplier can be collected.
     */
    public Supplier initializer;
    /**
     * volatile so the unlocked fast path sees a fully published value.
     */
    public volatile Object cachedValue;
    public final Object lock;

    public SafeLazy(Supplier supplier) {
        this.initializer = supplier;
        this.cachedValue = Uninitialized.VALUE;
        // Locks on the instance itself, so outside code synchronizing on it contends with
        // getValue.
        this.lock = this;
    }

    /**
     * Double-checked locking runs the supplier at most once when it returns. If it throws, the
     * value stays uninitialized and the next call retries.
     */
    public final Object getValue() {
        Object obj = this.cachedValue;
        if (obj != Uninitialized.VALUE) return obj;
        synchronized (this.lock) {
            Object k = this.cachedValue;
            Object value = k;
            if (k == Uninitialized.VALUE) {
                Supplier pair = this.initializer;
                pair.getClass();
                Object p = pair.get();
                this.cachedValue = p;
                value = p;
                this.initializer = null;
            }
            return value;
        }
    }

    @Override
    public final String toString() {
        // Does not force computation while the value is still uninitialized.
        return this.cachedValue != Uninitialized.VALUE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
