package unnamed;

/**
 * Converter whose binding is registered once, when the class loads.
 */
public final class DocumentBinderOne implements Converter {
    public static final DocumentBinderOne INSTANCE = new DocumentBinderOne();

    static {
        // Two DocumentClass bindings: index 1 inside, wrapped by index 2. The outer binding is
        // registered.
        ReflectUtils.register(ReflectUtils.bindDocumentClass(DocumentClass.class,
                ReflectUtils.chainDocumentIndex(
                        ReflectUtils.bindDocumentClass(DocumentClass.class, new NumberAdapter(0x1)),
                        0x2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws; no value is accepted here.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
