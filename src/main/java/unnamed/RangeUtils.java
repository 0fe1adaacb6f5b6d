/*
 * coerceIn(15, 0, 10) gives 10. If min exceeds max, min is returned for values below it.
 */
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** value clamped to min..max. */
    public static int coerceIn(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
