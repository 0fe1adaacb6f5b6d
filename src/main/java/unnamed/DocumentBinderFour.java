/*
 * Creates the shared Converter instance and then, during class initialization, registers one
 * nested DocumentClass binding. The encode entry point never completes normally.
 */
package unnamed;

public final class DocumentBinderFour implements Converter {
    public static final DocumentBinderFour INSTANCE = new DocumentBinderFour();

    static {
        // Built inside out: NumberAdapter(1) is bound to DocumentClass, then chained with indices
        // 2, 3 and 4, each chain bound again. That makes four bind calls and three chain calls,
        // and INSTANCE is already set because its initializer comes first.
        ReflectUtils.register(ReflectUtils.bindDocumentClass(DocumentClass.class,
                ReflectUtils.chainDocumentIndex(
                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                ReflectUtils.chainDocumentIndex(
                                        ReflectUtils.bindDocumentClass(DocumentClass.class,
                                                ReflectUtils.chainDocumentIndex(
                                                        ReflectUtils.bindDocumentClass(DocumentClass.class, new NumberAdapter(0x1)),
                                                        0x2)),
                                        0x3)),
                        0x4)));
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
