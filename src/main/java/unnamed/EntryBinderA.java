/*
 * Singleton Converter whose class loading registers an EntryClass handler chain; encode always
 * throws.
 */
package unnamed;

public final class EntryBinderA implements Converter {
    public static final EntryBinderA INSTANCE;

    static {
        INSTANCE = new EntryBinderA();
        // ArgHandler(1) is wrapped by handler chain layers 2 and 3 before registration.
        ReflectUtils.register(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, new ArgHandler(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
