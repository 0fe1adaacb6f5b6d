/*
 * Registers a chain when the class is initialized. The chain starts from bindEntry(EntryClass,
 * ArgHandler(1)) and is wrapped by nestEntry and then bindEntry at levels 2 and 3.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarEntryChain implements Converter {
    public static final RegistrarEntryChain INSTANCE = new RegistrarEntryChain();

    static {
        ReflectUtils.register(
                ReflectUtils.bindEntry(EntryClass.class, ReflectUtils.nestEntry(
                ReflectUtils.bindEntry(EntryClass.class, ReflectUtils.nestEntry(
                ReflectUtils.bindEntry(EntryClass.class, new ArgHandler(1)),
                2)), 3)));
    }

    /**
     * Always throws: NullPointerException for null, ClassCastException otherwise.
     */
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ValueWriter ctx = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
