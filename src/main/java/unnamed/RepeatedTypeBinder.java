/*
 * Converter whose encode throws for every input: NullPointerException for a null value,
 * ClassCastException otherwise. Loading the class registers five nested IntEntryClass bindings,
 * the innermost wrapping IntRule(1) and each outer level given index 2, 3, 4 and then 5.
 */
package unnamed;

public final class RepeatedTypeBinder implements Converter {
    public static final RepeatedTypeBinder INSTANCE = new RepeatedTypeBinder();

    @Override // unnamed.Converter
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        ReflectUtils.register(ReflectUtils.bindIntType(IntEntryClass.class, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(IntEntryClass.class, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(IntEntryClass.class, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(IntEntryClass.class, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(IntEntryClass.class, new IntRule(1)), 2)), 3)), 4)), 5)));
    }
}
