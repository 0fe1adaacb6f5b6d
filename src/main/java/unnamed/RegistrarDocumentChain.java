/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindDocument(DocumentClass, NumberAdapter(1)) and is wrapped by nestDocument and then
 * bindDocument at levels 2, 3 and 4, four binds in total.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarDocumentChain implements Converter {
    public static final RegistrarDocumentChain INSTANCE = new RegistrarDocumentChain();

    static {
        ReflectUtils.register(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, new NumberAdapter(1)),
                2)), 3)), 4)));
    }

    /**
     * encode never returns: a null value throws NullPointerException via throw null, and any other
     * value throws ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ValueWriter ctx = (ValueWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
