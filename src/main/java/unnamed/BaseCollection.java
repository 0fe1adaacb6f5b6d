/*
 * Subclasses supply iteration and size through AbstractCollection and add copyIntoArray; the
 * variant, fixed at construction, lets one subclass act as several.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * A read-only collection that can copy its elements into an array.
 */
public abstract class BaseCollection extends AbstractCollection {
    /** Tells the merged variants of a subclass apart. */
    public final int variant;

    public BaseCollection(int variant) {
        this.variant = variant;
    }

    /** Copies the elements into the array from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] array);
}
