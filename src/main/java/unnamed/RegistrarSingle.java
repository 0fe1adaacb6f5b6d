/*
 * Registers bindPrimary(PrimaryMarker, IntRule(1)) once, when the class is initialized.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarSingle implements Converter {
    public static final RegistrarSingle INSTANCE = new RegistrarSingle();

    static {
        ReflectUtils.register(ReflectUtils.bindPrimary(PrimaryMarker.class, new IntRule(1)));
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
