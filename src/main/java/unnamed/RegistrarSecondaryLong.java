/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindSecondary(SecondaryMarker, LongRule(1)) and is wrapped seven times by nestSecondary and then
 * bindSecondary, at levels 2 through 8, eight binds in total.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarSecondaryLong implements Converter {
    public static final RegistrarSecondaryLong INSTANCE = new RegistrarSecondaryLong();

    static {
        ReflectUtils.register(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, ReflectUtils.nestSecondary(
                ReflectUtils.bindSecondary(SecondaryMarker.class, new LongRule(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    /**
     * encode never returns normally: a null value reaches throw null and so throws
     * NullPointerException, and every other value, whatever its type, throws ClassCastException.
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
