/*
 * Holds a single DocumentBinderLong Converter instance. Loading the class registers a nested
 * DocumentClass adapter chain with ReflectUtils exactly once. encode never returns normally: a
 * null holder ends in NullPointerException from throw null, and any other holder gets a
 * ClassCastException.
 */
package unnamed;

public final class DocumentBinderLong implements Converter {
    public static final DocumentBinderLong INSTANCE;

    static {
        INSTANCE = new DocumentBinderLong();
        // The chain is built from the inside out: NumberAdapter(1) is wrapped by adapterRoot and
        // adapterChain layers numbered 2 through 11.
        ReflectUtils.register(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, new NumberAdapter(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void encode(Object holder, Object target) {
        if (holder == null) {
            // A target that is not a ValueWriter throws ClassCastException here, before the throw
            // null is reached.
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
