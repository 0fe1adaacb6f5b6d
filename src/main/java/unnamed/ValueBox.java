/*
 * Immutable single slot; get() returns what was given, null included.
 */
package unnamed;

/**
 * Holds one value.
 */
public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }

    public final Object get() {
        return this.value;
    }
}
