/*
 * Singleton Converter whose class initializer registers the deepest DocumentClass.class binding
 * among these binders through ReflectUtils. INSTANCE is declared before the static block, so it is
 * constructed first and registration follows in the same class initialization.
 */
package unnamed;

public final class ObjectMapBinderJ implements Converter {
    public static final ObjectMapBinderJ INSTANCE = new ObjectMapBinderJ();

    static {
        // Seven levels, built from the inside out: the innermost bindPair ties DocumentClass.class
        // to a NumberAdapter built with 1. Each outer level then passes the binding below it
        // through bindPairChain with the next number, 2 up to 7, and binds DocumentClass.class
        // around the result. The chain numbers rise by one per level, matching the nesting depth.
        ReflectUtils.register(
                ReflectUtils.bindPair(
                        DocumentClass.class,
                        ReflectUtils.bindPairChain(
                                ReflectUtils.bindPair(DocumentClass.class,
                                        ReflectUtils.bindPairChain(
                                                ReflectUtils.bindPair(DocumentClass.class,
                                                        ReflectUtils.bindPairChain(
                                                                ReflectUtils.bindPair(DocumentClass.class,
                                                                        ReflectUtils.bindPairChain(
                                                                                ReflectUtils.bindPair(DocumentClass.class,
                                                                                        ReflectUtils.bindPairChain(
                                                                                                ReflectUtils.bindPair(DocumentClass.class,
                                                                                                        ReflectUtils.bindPairChain(
                                                                                                                ReflectUtils.bindPair(DocumentClass.class,
                                                                                                                        new NumberAdapter(1)),
                                                                                                                2)),
                                                                                                3)),
                                                                        4)),
                                                        5)),
                                        6)),
                        7)));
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
