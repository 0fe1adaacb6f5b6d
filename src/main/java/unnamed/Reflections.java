/*
 * Holds one shared placeholder object that serves as the factory for resolving owners.
 */
package unnamed;

/**
 * The factory that resolves callables' owners; without full reflection it is this plain one.
 */
public final class Reflections {
    private Reflections() {
    }

    public static final Object factory = new Object();
}
