/*
 * Singleton Converter whose class initialization registers with ReflectUtils an EntryClass binding
 * made from ArgHandler(1), chained with 2 and bound to EntryClass again.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, anything else
 * ClassCastException.
 */
public final class EntryDescriptor implements Converter
{
    public static final EntryDescriptor INSTANCE = new EntryDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // With null input, a writers argument that is not a ValueWriter fails this cast first.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindArgHandler(EntryClass.class, ReflectUtils.chainArg(ReflectUtils.bindArgHandler(EntryClass.class, new ArgHandler(1)), 2)));
    }
}
