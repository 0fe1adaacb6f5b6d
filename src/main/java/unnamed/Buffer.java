/*
 * elements starts as an empty array and size starts at zero.
 */
package unnamed;

/**
 * A growable array: elements holds the items, the first size of them in use.
 */
public final class Buffer {
    public Object[] elements = new Object[0];
    public int size;
}
