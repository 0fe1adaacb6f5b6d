/*
 * Singleton Converter whose class initializer registers one nested ReflectUtils long-rule chain.
 * Its encode throws in every case: NullPointerException for a null value, ClassCastException
 * otherwise.
 */
package unnamed;

public final class BinderB implements Converter {
    public static final BinderB INSTANCE = new BinderB();

    static {
        // The chain is built inside out: LongRule(1) is bound to LongMarker.class, then wrapped by
        // thenLong with 2, 4, 5 and 6, and each result is bound again; only the outermost chain is
        // passed to register.
        ReflectUtils.register(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, new LongRule(1)), 2)), 4)), 5)), 6)));
    }

    @Override // unnamed.Converter
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
