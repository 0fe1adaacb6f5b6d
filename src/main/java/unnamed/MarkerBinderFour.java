/*
 * Creates the shared Converter instance, then registers one nested MarkerClass binding during
 * class initialization.
 */
package unnamed;

public final class MarkerBinderFour implements Converter {
    public static final MarkerBinderFour INSTANCE = new MarkerBinderFour();

    static {
        // INSTANCE is already set here. IntRule(1) is bound, chained with index 2, and bound
        // again.
        ReflectUtils.register(ReflectUtils.bindMarkerClass(MarkerClass.class,
                ReflectUtils.chainMarkerIndex(
                        ReflectUtils.bindMarkerClass(MarkerClass.class, new IntRule(0x1)),
                        0x2)));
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
