/*
 * A value produced only when get() is called.
 */
package unnamed;

/**
 * A deferred value, produced when get() is called.
 */
public interface Supplier {
    Object get();
}
