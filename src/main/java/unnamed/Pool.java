/*
 * Spares live in a fixed-size array; size counts the slots in use and starts at 0.
 */
package unnamed;

/**
 * A pool of at most maxSize spare objects.
 */
public final class Pool {
    public final Object[] spares;
    public int size;

    public Pool(int maxSize) {
        this.spares = new Object[maxSize];
    }
}
