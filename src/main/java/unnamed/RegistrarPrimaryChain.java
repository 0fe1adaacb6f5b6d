/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindPrimary(PrimaryMarker, IntRule(1)) and is wrapped five times by nestPrimary and then
 * bindPrimary, at levels 2 through 6, six binds in total.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarPrimaryChain implements Converter {
    public static final RegistrarPrimaryChain INSTANCE = new RegistrarPrimaryChain();

    static {
        ReflectUtils.register(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, ReflectUtils.nestPrimary(
                ReflectUtils.bindPrimary(PrimaryMarker.class, new IntRule(1)),
                2)), 3)), 4)), 5)), 6)));
    }

    /**
     * encode never returns normally: a null value reaches throw null and so throws
     * NullPointerException, and any other value throws ClassCastException.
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
