/*
 * Owns one state registry, created with the controller and never replaced.
 */
package unnamed;

/**
 * Holds the activity's saved-state registry.
 */
public final class SavedStateController {
    public final StateRegistry registry = new StateRegistry();
}
