/*
 * Singleton Converter whose class initializer, run once on first use, registers a nested
 * DocumentClass.class binding through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderL implements Converter {
    public static final ObjectMapBinderL INSTANCE = new ObjectMapBinderL();

    static {
        // Three levels, built inside out: DocumentClass.class bound to a NumberAdapter built with
        // 1, then wrapped by bindPairChain with 2 and 3, each rebound to DocumentClass.class.
        ReflectUtils.register(
                ReflectUtils.bindPair(
                        DocumentClass.class,
                        ReflectUtils.bindPairChain(
                                ReflectUtils.bindPair(DocumentClass.class,
                                        ReflectUtils.bindPairChain(
                                                ReflectUtils.bindPair(DocumentClass.class,
                                                        new NumberAdapter(1)),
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
