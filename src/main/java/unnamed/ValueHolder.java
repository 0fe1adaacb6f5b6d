/*
 * Returns one fixed value both as a function of any request, ignoring the request, and as a
 * supplier.
 */
package unnamed;

public final class ValueHolder implements ValueFunction, Supplier {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Request request) {
        return this.value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
