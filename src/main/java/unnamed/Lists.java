/*
 * Static utilities that turn arrays and iterables into lists or strings; they keep no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List helpers shared by the bridge and the file jobs.
 */
public final class Lists {
    private Lists() {
    }

    public static List asList(Object[] items) {
        // The returned list is backed by items, so writes go through to the array and its size is
        // fixed.
        return Arrays.asList(items);
    }

    /** A collection's size, else 10, used as a starting capacity. */
    public static int capacityOf(Iterable items) {
        // Iterables that are not Collections cannot report a size cheaply, so 10 is used as a
        // guess.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static String join(Iterable items, String separator) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            // The separator goes before every item but the first, so a, b, c joined with ", "
            // gives "a, b, c"; an empty iterable gives an empty string.
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(item);
        }
        return out.toString();
    }
}
