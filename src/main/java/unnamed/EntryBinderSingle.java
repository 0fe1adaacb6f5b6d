/*
 * Registers two EntryClass structures during class initialization and assigns the shared instance
 * between them. The Converter entry points never complete normally.
 */
package unnamed;

public final class EntryBinderSingle implements Converter {
    public static final EntryBinderSingle INSTANCE;

    static {
        // Runs while INSTANCE is still null. ArgHandler(1) is bound, chained with index 2 and
        // bound again.
        ReflectUtils.register(ReflectUtils.bindEntryClass(EntryClass.class,
                ReflectUtils.chainEntryIndex(
                        ReflectUtils.bindEntryClass(EntryClass.class, new ArgHandler(0x1)),
                        0x2)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        // Always throws; no value is accepted here.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // After INSTANCE is set, ArgHandler(1) is wrapped in handlerRoot, chained with index 2,
        // and rooted again.
        INSTANCE = new EntryBinderSingle();
        ReflectUtils.register(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, new ArgHandler(1)), 2)));
    }

    /**
     * A null holder casts target to ValueWriter and then raises NullPointerException; any other
     * holder raises ClassCastException.
     */
    public final void acceptValue(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
