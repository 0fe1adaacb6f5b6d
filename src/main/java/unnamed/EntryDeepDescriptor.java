/*
 * Singleton Converter; class initialization registers with ReflectUtils an EntryClass binding that
 * starts from ArgHandler(1) and is chained with 2, 3 and 4, with each chained result bound to
 * EntryClass again.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, any other input throws
 * ClassCastException.
 */
public final class EntryDeepDescriptor implements Converter
{
    public static final EntryDeepDescriptor INSTANCE = new EntryDeepDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // The cast runs before throw null, so null input with a writers argument that is not a
            // ValueWriter raises ClassCastException.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindArgHandler(EntryClass.class, ReflectUtils.chainArg(ReflectUtils.bindArgHandler(EntryClass.class, ReflectUtils.chainArg(ReflectUtils.bindArgHandler(EntryClass.class, ReflectUtils.chainArg(ReflectUtils.bindArgHandler(EntryClass.class, new ArgHandler(1)), 2)), 3)), 4)));
    }
}
