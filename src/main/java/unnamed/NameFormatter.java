/*
 * One shared, stateless instance labels a name by calling its toString, so a null name throws
 * NullPointerException.
 */
package unnamed;

/**
 * Turns a logger's name into the label its entries carry.
 */
public final class NameFormatter {
    public static final NameFormatter INSTANCE = new NameFormatter();

    private NameFormatter() {
    }

    public String format(Object name) {
        return name.toString();
    }
}
