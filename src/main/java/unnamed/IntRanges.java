/*
 * Static factories that return int ranges to iterate lazily; each iteration gets a fresh
 * RangeIterator.
 */
package unnamed;

/**
 * Int ranges as iterables, walked by RangeIterator.
 */
public final class IntRanges {
    private IntRanges() {
    }

    /** start up to end, end excluded. */
    public static Iterable until(int start, int end) {
        // End is made inclusive by subtracting one, so until(2, 5) walks 2, 3 and 4.
        return () -> new RangeIterator(start, end - 1, 1);
    }

    /** start up to end, end included. */
    public static Iterable range(int start, int end) {
        return () -> new RangeIterator(start, end, 1);
    }
}
