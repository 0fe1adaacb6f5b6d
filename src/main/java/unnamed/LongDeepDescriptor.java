/*
 * Singleton Converter; class initialization registers with ReflectUtils a LongMarker binding of
 * LongRule(1), chained with 2 and then bound to LongMarker again.
 */
package unnamed;

/**
 * encode never returns normally. Null throws NullPointerException, any other input throws
 * ClassCastException.
 */
public final class LongDeepDescriptor implements Converter
{
    public static final LongDeepDescriptor INSTANCE = new LongDeepDescriptor();
    
    @Override
    public final void encode(final Object structureObject, final Object writers) {
        if (structureObject == null) {
            // The cast precedes throw null, so null input with a non-ValueWriter writers argument
            // gives ClassCastException.
            ValueWriter writer = (ValueWriter) writers;
            throw null;
        }
        throw new ClassCastException();
    }
    
    static {
        ReflectUtils.register(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.chainLong(ReflectUtils.bindLong(LongMarker.class, new LongRule(1)), 2)));
    }
}
