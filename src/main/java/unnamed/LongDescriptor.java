/*
 * Singleton Converter whose class initialization registers with ReflectUtils a LongMarker binding
 * made from LongRule(1), chained with 2 and rebound to LongMarker.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, anything else
 * ClassCastException.
 */
public final class LongDescriptor implements Converter
{
    public static final LongDescriptor INSTANCE = new LongDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // The cast runs first, so null input with an unsuitable writers argument throws
            // ClassCastException.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.chainLong(ReflectUtils.bindLong(LongMarker.class, new LongRule(1)), 2)));
    }
}
