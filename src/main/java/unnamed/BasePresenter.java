/*
 * Both fields are mutable and stay null until something assigns them.
 */
package unnamed;

/**
 * Shows a menu, and passes its item states on to callback.
 */
public class BasePresenter {
    public Item menu;
    public ItemStateListener callback;
}
