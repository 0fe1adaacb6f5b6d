/*
 * Singleton Converter that, at class initialization, registers IntRule(1) chained through thenInt
 * with 2 then 3 and bound to IntMarker.class at each step; encode throws for every input.
 */
package unnamed;

public final class BinderG implements Converter {
    public static final BinderG INSTANCE = new BinderG();

    static {
        ReflectUtils.register(ReflectUtils.bindInt(IntMarker.class, ReflectUtils.thenInt(ReflectUtils.bindInt(IntMarker.class, ReflectUtils.thenInt(ReflectUtils.bindInt(IntMarker.class, new IntRule(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
