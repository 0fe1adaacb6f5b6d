/*
 * Singleton Converter whose class initializer, run once on first use, registers a nested
 * IntMarker.class binding through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderD implements Converter {
    public static final ObjectMapBinderD INSTANCE = new ObjectMapBinderD();

    static {
        // Three levels, built inside out: IntMarker.class bound to an IntRule built with 1, then
        // wrapped by bindTripleChain with 2 and 3, each rebound to IntMarker.class.
        ReflectUtils.register(
                ReflectUtils.bindSingle(
                        IntMarker.class,
                        ReflectUtils.bindTripleChain(
                                ReflectUtils.bindSingle(IntMarker.class,
                                        ReflectUtils.bindTripleChain(
                                                ReflectUtils.bindSingle(IntMarker.class,
                                                        new IntRule(1)),
                                                2)),
                                3)));
    }

    @Override
    public void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
