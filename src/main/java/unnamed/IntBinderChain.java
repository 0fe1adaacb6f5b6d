/*
 * Singleton Converter whose class loading registers the deepest IntMarker rule chain. encode
 * always throws: NullPointerException for a null holder, ClassCastException otherwise.
 */
package unnamed;

public final class IntBinderChain implements Converter {
    public static final IntBinderChain INSTANCE;

    static {
        INSTANCE = new IntBinderChain();
        // IntRule(1) is wrapped by alternating intRoot and intChain layers numbered 2 through 10,
        // built from the inside out.
        ReflectUtils.register(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, ReflectUtils.intChain(ReflectUtils.intRoot(IntMarker.class, new IntRule(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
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
