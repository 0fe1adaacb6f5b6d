package unnamed;

/**
 * Its static block registers one DocumentClass root holding NumberAdapter(1).
 */
public final class DocumentBinderSingle implements Converter {
    public static final DocumentBinderSingle INSTANCE;

    static {
        DocumentBinderSingle documentBinderSingle = new DocumentBinderSingle();
        INSTANCE = documentBinderSingle;
        ReflectUtils.register(ReflectUtils.adapterRoot(DocumentClass.class, new NumberAdapter(1)));
    }

    /**
     * Never returns: null throws NullPointerException, and anything else throws
     * ClassCastException.
     */
    @Override
    public final void acceptValue(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
