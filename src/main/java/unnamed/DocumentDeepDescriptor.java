/*
 * Singleton Converter; when the class initializes it registers with ReflectUtils a DocumentClass
 * binding that starts from NumberAdapter(1) and is chained with 2, 3 and 4, with each step bound
 * to DocumentClass again.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, any other input throws
 * ClassCastException.
 */
public final class DocumentDeepDescriptor implements Converter
{
    public static final DocumentDeepDescriptor INSTANCE = new DocumentDeepDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // This cast runs before throw null, so null input paired with a writers argument that
            // is not a ValueWriter raises ClassCastException instead.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.chainNumber(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.chainNumber(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.chainNumber(ReflectUtils.bindNumber(DocumentClass.class, new NumberAdapter(1)), 2)), 3)), 4)));
    }
}
