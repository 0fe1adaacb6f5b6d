package unnamed;

/**
 * Its static block registers sixteen nested entryClass roots. ArgHandler(1) is innermost, and each
 * outer level is chained with indices 2 through 16. Keep the depth and numbering in step if
 * entries change.
 */
public final class EntryBinderChain implements Converter {
    public static final EntryBinderChain INSTANCE;

    static {
        EntryBinderChain entryBinderChain = new EntryBinderChain();
        INSTANCE = entryBinderChain;
        ReflectUtils.register(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(entryClass.class, new ArgHandler(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)), 16)));
    }

    /**
     * Never returns: a null holder throws NullPointerException, and any other holder throws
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
