/*
 * Converter whose encode throws for every input: NullPointerException for a null value,
 * ClassCastException otherwise. Loading the class registers a chain of three DocumentClass
 * bindings, NumberAdapter(1) innermost, wrapped with indices 2 and 3.
 */
package unnamed;

public final class NestedTypeBinder implements Converter {
    public static final NestedTypeBinder INSTANCE = new NestedTypeBinder();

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
        ReflectUtils.register(ReflectUtils.bindDocumentType(DocumentClass.class, ReflectUtils.withDocumentIndex(ReflectUtils.bindDocumentType(DocumentClass.class, ReflectUtils.withDocumentIndex(ReflectUtils.bindDocumentType(DocumentClass.class, new NumberAdapter(1)), 2)), 3)));
    }
}
