package unnamed;

/**
 * The item a {@link ResourceKey} names.
 */
public final class PageItem {
}
