package unnamed;

/**
 * Converter whose binding is registered once, when the class loads. INSTANCE is the shared object.
 */
public final class DocumentBinderChain implements Converter {
    public static final DocumentBinderChain INSTANCE = new DocumentBinderChain();

    static {
        // Seven DocumentClass bindings are nested. NumberAdapter index 1 is innermost, and each
        // level wraps the previous one with indices 2 up to 7. Only the outermost is registered.
        ReflectUtils.register(ReflectUtils.bindDocumentClass(DocumentClass.class,
                ReflectUtils.chainDocumentIndex(
                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                ReflectUtils.chainDocumentIndex(
                                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                                ReflectUtils.chainDocumentIndex(
                                                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                                                ReflectUtils.chainDocumentIndex(
                                                                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                                                                ReflectUtils.chainDocumentIndex(
                                                                                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                                                                                ReflectUtils.chainDocumentIndex(
                                                                                                        ReflectUtils.bindDocumentClass(DocumentClass.class, new NumberAdapter(0x1)),
                                                                                                        0x2)),
                                                                                        0x3)),
                                                                        0x4)),
                                                        0x5)),
                                        0x6)),
                        0x7)));
    }

    @Override
    public final void bind(Object obj, Object obj2) {
        // Always throws; no value is accepted here.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            // The cast runs before the throw, so a second argument that is not a ValueWriter fails
            // with ClassCastException instead of a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
