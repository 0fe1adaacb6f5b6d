/*
 * Asks whether an Item is contained and sets a boolean state on it.
 */
package unnamed;

public interface ItemStateListener {
    boolean contains(Item item);

    void setState(Item item, boolean state);
}
