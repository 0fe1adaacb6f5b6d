/*
 * Singleton Converter; class initialization registers with ReflectUtils an IntMarker binding of
 * IntRule(1), chained with 2 and then bound to IntMarker again.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, anything else
 * ClassCastException.
 */
public final class IntValidator implements Converter
{
    public static final IntValidator INSTANCE = new IntValidator();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // With null input, a writers argument that is not a ValueWriter fails this cast before
            // throw null runs.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindInt(IntMarker.class, ReflectUtils.chainInt(ReflectUtils.bindInt(IntMarker.class, new IntRule(1)), 2)));
    }
}
