/*
 * Singleton Converter whose class initializer, run once on first use, registers a nested
 * EntryClass.class callback binding through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderE implements Converter {
    public static final ObjectMapBinderE INSTANCE = new ObjectMapBinderE();

    static {
        // Three levels, built inside out: EntryClass.class bound to an ArgHandler built with 1,
        // then wrapped by bindCallbackChain with 2 and 3, each rebound to EntryClass.class.
        ReflectUtils.register(
                ReflectUtils.bindCallback(
                        EntryClass.class,
                        ReflectUtils.bindCallbackChain(
                                ReflectUtils.bindCallback(EntryClass.class,
                                        ReflectUtils.bindCallbackChain(
                                                ReflectUtils.bindCallback(EntryClass.class,
                                                        new ArgHandler(1)),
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
