/*
 * Creates the shared Converter instance and, during class initialization, registers one nested
 * EntryClass binding. The encode entry point never completes normally.
 */
package unnamed;

public final class EntryBinderPair implements Converter {
    public static final EntryBinderPair INSTANCE = new EntryBinderPair();

    static {
        // INSTANCE is set before this block runs. ArgHandler(1) is bound to EntryClass, then
        // chained with indices 2, 3 and 4, each chain bound again, for four bind calls and three
        // chain calls.
        ReflectUtils.register(ReflectUtils.bindEntryClass(EntryClass.class,
                ReflectUtils.chainEntryIndex(
                        ReflectUtils.bindEntryClass(EntryClass.class,
                                ReflectUtils.chainEntryIndex(
                                        ReflectUtils.bindEntryClass(EntryClass.class,
                                                ReflectUtils.chainEntryIndex(
                                                        ReflectUtils.bindEntryClass(EntryClass.class, new ArgHandler(0x1)),
                                                        0x2)),
                                        0x3)),
                        0x4)));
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
}
