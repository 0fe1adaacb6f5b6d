/*
 * Creates the shared Converter instance first, then registers one nested DocumentClass binding
 * during class initialization.
 */
package unnamed;

public final class DocumentBinderTwo implements Converter {
    public static final DocumentBinderTwo INSTANCE = new DocumentBinderTwo();

    static {
        // NumberAdapter(1) is bound to DocumentClass and chained with index 2, then bound and
        // chained with index 3 before the last bind. That makes three bind calls and two chain
        // calls.
        ReflectUtils.register(ReflectUtils.bindDocumentClass(DocumentClass.class,
                ReflectUtils.chainDocumentIndex(
                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                ReflectUtils.chainDocumentIndex(
                                        ReflectUtils.bindDocumentClass(DocumentClass.class, new NumberAdapter(0x1)),
                                        0x2)),
                        0x3)));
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
