package unnamed;

/**
 * Marks a receiver of nested scroll events.
 */
public interface NestedScrollBase {
}
