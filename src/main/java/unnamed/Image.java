package unnamed;

/**
 * The tab the system photo picker opens on; DEFAULT is its photos tab.
 */
public final class Image {
    public static final Image DEFAULT = new Image();

    private Image() {
    }
}
