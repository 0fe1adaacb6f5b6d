/*
 * Singleton Converter whose class loading registers one IntMarker rule; encode always throws.
 */
package unnamed;

public final class IntBinder implements Converter {
    public static final IntBinder INSTANCE;

    static {
        INSTANCE = new IntBinder();
        // IntRule(1) is wrapped by a single intRoot with no chain layers.
        ReflectUtils.register(ReflectUtils.intRoot(IntMarker.class, new IntRule(1)));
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
