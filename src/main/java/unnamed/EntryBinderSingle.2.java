package unnamed;

/**
 * Its static block registers two nested entryClass roots, with ArgHandler(1) innermost and chain
 * index 2.
 */
public final class EntryBinderSingle implements Converter {
    public static final EntryBinderSingle INSTANCE;

    static {
        EntryBinderSingle entryBinderSingle = new EntryBinderSingle();
        INSTANCE = entryBinderSingle;
        ReflectUtils.register(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, new ArgHandler(1)), 2)));
    }

    /**
     * Never returns: null throws NullPointerException, and anything else throws
     * ClassCastException.
     */
    @Override
    public final void acceptValue(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
