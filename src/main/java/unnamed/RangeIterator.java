package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only iterator over a sequence of ints from a start value to an end value
 * with an increasing or decreasing step.
 */
public final class RangeIterator implements Iterator, ReadOnlyMarker {
    public final int endValue;
    public final int step;
    public boolean hasNext;
    public int next;

    /**
     * An empty range stores end in next, so hasNext is false and next() throws at once.
     */
    public RangeIterator(int start, int end, int step) {
        this.step = step;
        endValue = end;
        hasNext = step > 0 ? start <= end : start >= end;
        next = hasNext ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    /**
     * The end is inclusive and must equal start plus a whole number of steps. For example, 1 to 7
     * with step 3 yields 1, 4, 7.
     */
    @Override
    public final Object next() {
        int value = next;
        if (value == endValue) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
