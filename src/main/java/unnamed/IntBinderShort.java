/*
 * Singleton Converter whose class loading registers an IntMarker rule chain. encode always throws.
 */
package unnamed;

public final class IntBinderShort implements Converter {
    public static final IntBinderShort INSTANCE;

    static {
        INSTANCE = new IntBinderShort();
        // IntRule(1) is wrapped by intChain layers numbered 2 through 7, each wrapped again by
        // intRoot.
        ReflectUtils.register(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, new IntRule(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
