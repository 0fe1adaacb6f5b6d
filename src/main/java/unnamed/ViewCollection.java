/*
 * Builds the Collection read paths on size() and get(int): copyIntoArray fills an array by index,
 * and both iterators walk a snapshot made from that copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * A read-only collection read by index.
 */
public abstract class ViewCollection extends BaseCollection {
    public ViewCollection(int variant) {
        super(variant);
    }

    public abstract Object get(int index);

    @Override
    public int copyIntoArray(Object[] array) {
        // The array must hold at least size() slots; a three-element view writes indices 0 to 2
        // and returns 3.
        int size = this.size();
        for (int i = 0; i < size; i++) {
            array[i] = this.get(i);
        }
        return size;
    }

    /** A read-only iterator over the elements, starting at index. */
    public ListIterator listIterator(int index) {
        Object[] elements = new Object[this.size()];
        this.copyIntoArray(elements);
        // The snapshot is fixed when made, so later changes go unseen; remove, set and add throw
        // UnsupportedOperationException, and an index outside 0 to size throws
        // IndexOutOfBoundsException.
        return Collections.unmodifiableList(Arrays.asList(elements)).listIterator(index);
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }
}
