package unnamed;

/**
 * Marks a type whose methods react to lifecycle events, as {@link LabelAnnotation} names them.
 */
public interface LifecycleListener {
}
