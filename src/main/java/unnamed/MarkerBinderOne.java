/*
 * Creates the shared Converter instance, then registers one MarkerClass binding during class
 * initialization.
 */
package unnamed;

public final class MarkerBinderOne implements Converter {
    public static final MarkerBinderOne INSTANCE = new MarkerBinderOne();

    static {
        // A single bind of IntRule(1), with no chain.
        ReflectUtils.register(ReflectUtils.bindMarkerClass(MarkerClass.class, new IntRule(0x1)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        // Always throws; no value is accepted here.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
