/*
 * Singleton Converter whose class loading registers one LongMarker rule. encode always throws.
 */
package unnamed;

public final class LongBinderSingle implements Converter {
    public static final LongBinderSingle INSTANCE;

    static {
        INSTANCE = new LongBinderSingle();
        // LongRule(1) is wrapped by one longRoot with no chain layers.
        ReflectUtils.register(ReflectUtils.longRoot(LongMarker.class, new LongRule(1)));
    }

    @Override
    public final void encode(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
