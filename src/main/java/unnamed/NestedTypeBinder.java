package unnamed;

public final class NestedTypeBinder implements Converter {
    public static final NestedTypeBinder INSTANCE = new NestedTypeBinder();

    @Override // unnamed.Converter
    public final void encode(Object obj, Object obj2) {
        // Always throws: NullPointerException for null, and ClassCastException otherwise.
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        Class<DocumentClass> level1 = DocumentClass.class;
        Class<DocumentClass> level2 = DocumentClass.class;
        // Three bindDocumentType levels around NumberAdapter(1), with indices 2 and 3.
        ReflectUtils.register(ReflectUtils.bindDocumentType(DocumentClass.class, ReflectUtils.withDocumentIndex(ReflectUtils.bindDocumentType(level2, ReflectUtils.withDocumentIndex(ReflectUtils.bindDocumentType(level1, new NumberAdapter(1)), 2)), 3)));
    }
}
