/*
 * Registers a four-level IntMarker binding chain with ReflectUtils once, at class initialization,
 * and exposes a singleton converter whose encode always throws.
 */
package unnamed;

public final class IntEncoderRegistration implements Converter {
    public static final IntEncoderRegistration INSTANCE = new IntEncoderRegistration();

    static {
        Class<IntMarker> cls = IntMarker.class;
        // Built inside out: IntRule(1) is bound to IntMarker, nested with 2, bound again, nested
        // with 3, bound, nested with 4, and bound a last time before registering.
        ReflectUtils.register(ReflectUtils.bindInt(cls,
                ReflectUtils.nestInt(ReflectUtils.bindInt(cls,
                        ReflectUtils.nestInt(ReflectUtils.bindInt(cls,
                                ReflectUtils.nestInt(ReflectUtils.bindInt(cls, new IntRule(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object output) {
        if (value == null) {
            // Only the writer type is checked before failing
            ValueWriter writer = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
