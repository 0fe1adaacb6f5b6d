/*
 * An abstract list view base that passes its variant number to ViewCollection.
 */
package unnamed;

/**
 * A read-only list view read by index.
 */
public abstract class ListBase extends ViewCollection {
    public ListBase(int variant) {
        super(variant);
    }
}
