/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindDocument(DocumentClass, NumberAdapter(1)) and is wrapped by nestDocument and then
 * bindDocument at levels 2 and 3.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarDocumentShort implements Converter {
    public static final RegistrarDocumentShort INSTANCE = new RegistrarDocumentShort();

    static {
        ReflectUtils.register(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, new NumberAdapter(1)),
                2)), 3)));
    }

    /**
     * A null value throws NullPointerException and any other value throws ClassCastException.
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
