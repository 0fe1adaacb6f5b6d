/*
 * Singleton Converter that, at class initialization, registers ReadFlag(1) chained by thenNumber
 * with 2 then 3 and bound to DocumentClass.class at each step; encode throws for every input,
 * NullPointerException on null.
 */
package unnamed;

public final class BinderI implements Converter {
    public static final BinderI INSTANCE = new BinderI();

    static {
        ReflectUtils.register(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.thenNumber(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.thenNumber(ReflectUtils.bindNumber(DocumentClass.class, new ReadFlag(1)), 2)), 3)));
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
