package unnamed;

public final class HashSizing {
    private HashSizing() {
    }

    /** A hash capacity that holds size entries without resizing. */
    public static int capacity(int size) {
        return size < 3 ? size + 1 : size + size / 3;
    }
}
