/*
 * Registers, when the class is initialized, bindSecondary(SecondaryMarker, LongRule(1)) wrapped
 * once by nestSecondary at level 2 and an outer bindSecondary.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarSecondaryChain implements Converter {
    public static final RegistrarSecondaryChain INSTANCE = new RegistrarSecondaryChain();

    static {
        ReflectUtils.register(ReflectUtils.bindSecondary(SecondaryMarker.class,
                ReflectUtils.nestSecondary(ReflectUtils.bindSecondary(SecondaryMarker.class, new LongRule(1)), 2)));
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
