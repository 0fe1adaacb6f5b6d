/*
 * Performs two DocumentClass registrations during class initialization, with the shared instance
 * assigned between them. The Converter entry points never complete normally.
 */
package unnamed;

public final class DocumentBinderSingle implements Converter {
    public static final DocumentBinderSingle INSTANCE;

    static {
        // Runs before INSTANCE is assigned, so INSTANCE is null during this call. NumberAdapter(1)
        // is bound three times, with chain indices 2 and 3 between the binds.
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

    static {
        // The second registration wraps NumberAdapter(1) in a single adapterRoot, with no chain.
        INSTANCE = new DocumentBinderSingle();
        ReflectUtils.register(ReflectUtils.adapterRoot(DocumentClass.class, new NumberAdapter(1)));
    }

    /**
     * A null holder casts target to ValueWriter and then raises NullPointerException; any non-null
     * holder raises ClassCastException.
     */
    public final void acceptValue(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
