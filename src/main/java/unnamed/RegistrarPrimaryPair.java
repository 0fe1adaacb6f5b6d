/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindPrimary(PrimaryMarker, IntRule(1)) and is wrapped by nestPrimary and then bindPrimary at
 * levels 2 and 3, three binds in total.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarPrimaryPair implements Converter {
    public static final RegistrarPrimaryPair INSTANCE = new RegistrarPrimaryPair();

    static {
        ReflectUtils.register(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, new IntRule(1)),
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
