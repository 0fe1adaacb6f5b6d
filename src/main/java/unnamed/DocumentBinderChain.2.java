package unnamed;

/**
 * Its static block registers three nested DocumentClass roots, with NumberAdapter(1) innermost and
 * chain indices 2 and 3.
 */
public final class DocumentBinderChain implements Converter {
    public static final DocumentBinderChain INSTANCE;

    static {
        DocumentBinderChain documentBinderChain = new DocumentBinderChain();
        INSTANCE = documentBinderChain;
        ReflectUtils.register(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, new NumberAdapter(1)), 2)), 3)));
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
