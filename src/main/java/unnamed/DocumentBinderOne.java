/*
 * Creates the shared Converter instance, then registers one nested DocumentClass binding during
 * class initialization.
 */
package unnamed;

public final class DocumentBinderOne implements Converter {
    public static final DocumentBinderOne INSTANCE = new DocumentBinderOne();

    static {
        // INSTANCE is already set at this point. NumberAdapter(1) is bound, chained with index 2,
        // bound once more, and the result is registered.
        ReflectUtils.register(ReflectUtils.bindDocumentClass(DocumentClass.class,
                ReflectUtils.chainDocumentIndex(
                        ReflectUtils.bindDocumentClass(DocumentClass.class, new NumberAdapter(0x1)),
                        0x2)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        // Always throws; no value is accepted here.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
