package unnamed;

/**
 * Registers number bindings once, when the class loads.
 */
public final class BinderI implements Converter {
    public static final BinderI INSTANCE = new BinderI();

    static {
        Class<DocumentClass> first = DocumentClass.class;
        Class<DocumentClass> second = DocumentClass.class;
        // ReadFlag(1) innermost, then thenNumber steps 2 and 3.
        ReflectUtils.register(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.thenNumber(ReflectUtils.bindNumber(second, ReflectUtils.thenNumber(ReflectUtils.bindNumber(first, new ReadFlag(1)), 2)), 3)));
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
