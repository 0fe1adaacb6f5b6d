/*
 * Registers two nested EntryClass structures during class initialization and exposes one shared
 * instance. Its Converter entry points never complete normally. Static blocks run in source order:
 * the first registration sees INSTANCE as null, and the second runs after INSTANCE is assigned.
 */
package unnamed;

public final class EntryBinderChain implements Converter {
    /**
     * Left unassigned at declaration and set only in the second static block.
     */
    public static final EntryBinderChain INSTANCE;

    static {
        // Built inside out from ArgHandler(1): each step chains the previous result with the next
        // index and binds it to EntryClass again. Indices run 2 through 7, giving seven bind calls
        // and six chain calls.
        ReflectUtils.register(ReflectUtils.bindEntryClass(EntryClass.class,
                ReflectUtils.chainEntryIndex(
                        ReflectUtils.bindEntryClass(EntryClass.class,
                                ReflectUtils.chainEntryIndex(
                                        ReflectUtils.bindEntryClass(EntryClass.class,
                                                ReflectUtils.chainEntryIndex(
                                                        ReflectUtils.bindEntryClass(EntryClass.class,
                                                                ReflectUtils.chainEntryIndex(
                                                                        ReflectUtils.bindEntryClass(EntryClass.class,
                                                                                ReflectUtils.chainEntryIndex(
                                                                                        ReflectUtils.bindEntryClass(EntryClass.class,
                                                                                                ReflectUtils.chainEntryIndex(
                                                                                                        ReflectUtils.bindEntryClass(EntryClass.class, new ArgHandler(0x1)),
                                                                                                        0x2)),
                                                                                        0x3)),
                                                                        0x4)),
                                                        0x5)),
                                        0x6)),
                        0x7)));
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
        // The second structure is far deeper. ArgHandler(1) is wrapped in handlerRoot, then
        // chained and rooted again for each index from 2 to 16, giving sixteen handlerRoot calls
        // and fifteen handlerChain calls before one register.
        INSTANCE = new EntryBinderChain();
        ReflectUtils.register(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, ReflectUtils.handlerChain(ReflectUtils.handlerRoot(EntryClass.class, new ArgHandler(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)), 15)), 16)));
    }

    /**
     * A null holder casts target to ValueWriter and then raises NullPointerException; a non-null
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
