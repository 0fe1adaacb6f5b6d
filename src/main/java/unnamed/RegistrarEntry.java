/*
 * Registers bindEntry(EntryClass, ArgHandler(1)) once, when the class is initialized.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarEntry implements Converter {
    public static final RegistrarEntry INSTANCE = new RegistrarEntry();

    static {
        ReflectUtils.register(ReflectUtils.bindEntry(EntryClass.class, new ArgHandler(1)));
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
