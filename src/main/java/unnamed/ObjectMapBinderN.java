/*
 * Singleton Converter whose class initializer registers a six-level IntMarker.class binding
 * through ReflectUtils. INSTANCE is declared before the static block, so it is constructed first
 * and registration follows in the same class initialization.
 */
package unnamed;

public final class ObjectMapBinderN implements Converter {
    public static final ObjectMapBinderN INSTANCE = new ObjectMapBinderN();

    static {
        // Built from the inside out: the innermost bindSingle ties IntMarker.class to an IntRule
        // built with 1. Each outer level then passes the binding below through bindTripleChain
        // with the next number, 2 up to 6, and binds IntMarker.class around it.
        ReflectUtils.register(
                ReflectUtils.bindSingle(
                        IntMarker.class,
                        ReflectUtils.bindTripleChain(
                                ReflectUtils.bindSingle(IntMarker.class,
                                        ReflectUtils.bindTripleChain(
                                                ReflectUtils.bindSingle(IntMarker.class,
                                                        ReflectUtils.bindTripleChain(
                                                                ReflectUtils.bindSingle(IntMarker.class,
                                                                        ReflectUtils.bindTripleChain(
                                                                                ReflectUtils.bindSingle(IntMarker.class,
                                                                                        ReflectUtils.bindTripleChain(
                                                                                                ReflectUtils.bindSingle(IntMarker.class,
                                                                                                        new IntRule(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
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
