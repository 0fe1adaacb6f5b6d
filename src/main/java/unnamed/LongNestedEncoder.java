/*
 * Registers a three-level LongMarker binding chain with ReflectUtils once, at class
 * initialization, and exposes a singleton converter whose encode always throws.
 */
package unnamed;

public final class LongNestedEncoder implements Converter {
    public static final LongNestedEncoder INSTANCE = new LongNestedEncoder();

    static {
        Class<LongMarker> cls = LongMarker.class;
        // Built inside out: LongRule(1) is bound, then nested and rebound with 2 and then 3.
        ReflectUtils.register(ReflectUtils.bindLong(cls, ReflectUtils.nestLong(ReflectUtils.bindLong(cls, ReflectUtils.nestLong(ReflectUtils.bindLong(cls, new LongRule(1)), 2)), 3)));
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
