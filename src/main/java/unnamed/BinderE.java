/*
 * Singleton Converter that, on class initialization, registers IntRule(1) bound to
 * IntMarker.class, chains it with thenInt(2) and binds it again; encode throws for every input.
 */
package unnamed;

public final class BinderE implements Converter {
    public static final BinderE INSTANCE = new BinderE();

    static {
        ReflectUtils.register(ReflectUtils.bindInt(IntMarker.class, ReflectUtils.thenInt(ReflectUtils.bindInt(IntMarker.class, new IntRule(1)), 2)));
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
