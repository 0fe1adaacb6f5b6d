/*
 * Singleton Converter; class initialization registers with ReflectUtils a DocumentClass binding
 * built from NumberAdapter(1) and chained with 2 and then 3, rebinding to DocumentClass after each
 * step.
 */
package unnamed;

/**
 * encode never returns normally. Null input throws NullPointerException and anything else throws
 * ClassCastException.
 */
public final class DocumentDescriptor implements Converter
{
    public static final DocumentDescriptor INSTANCE = new DocumentDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // The cast comes first, so with null input a writers argument that is not a
            // ValueWriter gives ClassCastException.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.chainNumber(ReflectUtils.bindNumber(DocumentClass.class, ReflectUtils.chainNumber(ReflectUtils.bindNumber(DocumentClass.class, new NumberAdapter(1)), 2)), 3)));
    }
}
