/*
 * Singleton Converter whose class loading registers a two-level IntMarker rule chain. encode
 * always throws.
 */
package unnamed;

public final class IntBinderSingle implements Converter {
    public static final IntBinderSingle INSTANCE;

    static {
        INSTANCE = new IntBinderSingle();
        // IntRule(1) gets one intChain layer numbered 2 between two intRoot wrappers.
        ReflectUtils.register(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, new IntRule(1)), 2)));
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
