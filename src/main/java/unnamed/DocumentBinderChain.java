/*
 * Registers two nested DocumentClass bindings when the class is first initialized and exposes a
 * single shared instance. Its Converter entry points never complete normally. The two static
 * blocks run in source order, so the first registration happens while INSTANCE is still null and
 * the second happens after it is set.
 */
package unnamed;

public final class DocumentBinderChain implements Converter {
    public static final DocumentBinderChain INSTANCE;

    static {
        // Built from the inside out: NumberAdapter(1) is bound to DocumentClass, then chained with
        // index 2 and bound again. The same step repeats for indices 3 through 7, giving seven
        // bind calls and six chain calls before a single register call.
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
    public final void encode(Object value, Object writer) {
        // Always throws; no value is accepted here.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // INSTANCE is assigned first in this block. The second chain nests NumberAdapter(1) in
        // three adapterRoot calls, with adapterChain indices 2 and 3 between them.
        INSTANCE = new DocumentBinderChain();
        ReflectUtils.register(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, ReflectUtils.adapterChain(ReflectUtils.adapterRoot(DocumentClass.class, new NumberAdapter(1)), 2)), 3)));
    }

    /**
     * With a null holder, target is cast to ValueWriter first, so a target of another type raises
     * ClassCastException; otherwise throw null raises NullPointerException. Any non-null holder
     * raises ClassCastException.
     */
    public final void acceptValue(Object holder, Object target) {
        if (holder == null) {
            ValueWriter buffer = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
