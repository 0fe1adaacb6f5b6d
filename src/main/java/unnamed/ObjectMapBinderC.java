/*
 * Singleton Converter whose class initializer registers one nested EntryClass.class callback
 * binding through ReflectUtils; INSTANCE is declared first, so it is built before that
 * registration runs.
 */
package unnamed;

public final class ObjectMapBinderC implements Converter {
    public static final ObjectMapBinderC INSTANCE = new ObjectMapBinderC();

    static {
        // Built from the inside out: the innermost bindCallback ties EntryClass.class to an
        // ArgHandler built with 1, and each outer level passes the previous binding through
        // bindCallbackChain with 2, 3, then 4 before binding EntryClass.class again, giving four
        // levels.
        ReflectUtils.register(
                ReflectUtils.bindCallback(
                        EntryClass.class,
                        ReflectUtils.bindCallbackChain(
                                ReflectUtils.bindCallback(EntryClass.class,
                                        ReflectUtils.bindCallbackChain(
                                                ReflectUtils.bindCallback(EntryClass.class,
                                                        ReflectUtils.bindCallbackChain(
                                                                ReflectUtils.bindCallback(EntryClass.class,
                                                                        new ArgHandler(1)),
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
