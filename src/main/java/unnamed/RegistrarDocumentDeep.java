/*
 * Registers a chain when the class is initialized. The chain starts from
 * bindDocument(DocumentClass, NumberAdapter(1)) and is wrapped six times by nestDocument and then
 * bindDocument, at levels 2 through 7, seven binds in total.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class RegistrarDocumentDeep implements Converter {
    public static final RegistrarDocumentDeep INSTANCE = new RegistrarDocumentDeep();

    static {
        ReflectUtils.register(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, ReflectUtils.nestDocument(
                ReflectUtils.bindDocument(DocumentClass.class, new NumberAdapter(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }

    /**
     * encode never returns normally: a null value reaches throw null and so throws
     * NullPointerException, while every other value throws ClassCastException.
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
