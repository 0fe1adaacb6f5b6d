/*
 * Singleton Converter whose class initialization registers with ReflectUtils one binding of
 * IntRule(1) to IntMarker, without any chaining.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, anything else
 * ClassCastException.
 */
public final class IntSimpleDescriptor implements Converter
{
    public static final IntSimpleDescriptor INSTANCE = new IntSimpleDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // The cast runs first, so null input with a non-ValueWriter writers argument throws
            // ClassCastException.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindInt(IntMarker.class, new IntRule(1)));
    }
}
