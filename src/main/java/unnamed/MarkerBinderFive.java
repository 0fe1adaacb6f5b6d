/*
 * Creates the shared Converter instance, then registers one nested MarkerClass binding during
 * class initialization. The encode entry point never completes normally.
 */
package unnamed;

public final class MarkerBinderFive implements Converter {
    public static final MarkerBinderFive INSTANCE = new MarkerBinderFive();

    static {
        // IntRule(1) is bound to MarkerClass and chained with index 2, then bound and chained with
        // index 3 before the last bind. That makes three bind calls and two chain calls.
        ReflectUtils.register(ReflectUtils.bindMarkerClass(MarkerClass.class,
                ReflectUtils.chainMarkerIndex(
                        ReflectUtils.bindMarkerClass(MarkerClass.class,
                                ReflectUtils.chainMarkerIndex(
                                        ReflectUtils.bindMarkerClass(MarkerClass.class, new IntRule(0x1)),
                                        0x2)),
                        0x3)));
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
