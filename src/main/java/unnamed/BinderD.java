/*
 * Singleton Converter that registers one LongRule(1) bound to LongMarker.class when the class
 * initializes; encode throws NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class BinderD implements Converter {
    public static final BinderD INSTANCE = new BinderD();

    static {
        ReflectUtils.register(ReflectUtils.bindLong(LongMarker.class, new LongRule(1)));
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
