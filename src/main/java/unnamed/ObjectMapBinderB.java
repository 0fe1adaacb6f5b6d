/*
 * Singleton Converter whose class initializer registers one nested DocumentClass.class binding
 * through ReflectUtils; INSTANCE is declared first, so it is built before that registration runs.
 */
package unnamed;

public final class ObjectMapBinderB implements Converter {
    public static final ObjectMapBinderB INSTANCE = new ObjectMapBinderB();

    static {
        // Built from the inside out: the innermost bindPair ties DocumentClass.class to a
        // NumberAdapter built with 1, and each outer level passes the previous binding through
        // bindPairChain with 2, 3, then 4 before binding DocumentClass.class again, giving four
        // levels.
        ReflectUtils.register(
                ReflectUtils.bindPair(
                        DocumentClass.class,
                        ReflectUtils.bindPairChain(
                                ReflectUtils.bindPair(DocumentClass.class,
                                        ReflectUtils.bindPairChain(
                                                ReflectUtils.bindPair(DocumentClass.class,
                                                        ReflectUtils.bindPairChain(
                                                                ReflectUtils.bindPair(DocumentClass.class,
                                                                        new NumberAdapter(1)),
                                                                2)),
                                                3)),
                                4)));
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
