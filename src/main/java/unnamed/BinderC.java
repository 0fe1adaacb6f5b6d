/*
 * Singleton Converter whose class initializer registers a nested number-rule chain over
 * DocumentClass. Its encode throws whatever it is given.
 */
package unnamed;

public final class BinderC implements Converter {
    public static final BinderC INSTANCE = new BinderC();

    static {
        // The chain is built inside out from ReadFlag(1), wrapped by thenNumber with 2, 3 and 4,
        // and bound again to DocumentClass.class after each step.
        ReflectUtils.register(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.thenNumber(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.thenNumber(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.thenNumber(ReflectUtils.bindNumber(DocumentClass.class, new ReadFlag(1)), 2)), 3)), 4)));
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
