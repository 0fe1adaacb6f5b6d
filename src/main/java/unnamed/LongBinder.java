/*
 * Singleton Converter whose class loading registers a LongMarker rule chain. encode always throws.
 */
package unnamed;

public final class LongBinder implements Converter {
    public static final LongBinder INSTANCE;

    static {
        INSTANCE = new LongBinder();
        // LongRule(1) is wrapped by longChain layers 2 and 3, each inside a longRoot.
        ReflectUtils.register(ReflectUtils.longRoot(LongMarker.class, ReflectUtils.longChain(ReflectUtils.longRoot(LongMarker.class, ReflectUtils.longChain(ReflectUtils.longRoot(LongMarker.class, new LongRule(1)), 2)), 3)));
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
