/*
 * Subclasses decide what clearing means; the base holds no state.
 */
package unnamed;

/**
 * Something whose held items can be cleared.
 */
public abstract class BaseTask {
    public abstract void clear();
}
