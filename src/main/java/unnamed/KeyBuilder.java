/*
 * A mutable builder holding a single pageItem part, which callers assign directly.
 */
package unnamed;

/**
 * Collects the parts of a {@link ResourceKey}.
 */
public final class KeyBuilder {
    public Object pageItem;
}
