/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindPrimary(PrimaryMarker, IntRule(1)) and is wrapped by nestPrimary and then bindPrimary at
 * levels 2, 3 and 4.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarPrimaryNested implements Converter {
    public static final RegistrarPrimaryNested INSTANCE = new RegistrarPrimaryNested();

    static {
        ReflectUtils.register(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, new IntRule(1)),
                2)), 3)), 4)));
    }

    /**
     * Always throws: NullPointerException through throw null for a null value, ClassCastException
     * otherwise.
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
