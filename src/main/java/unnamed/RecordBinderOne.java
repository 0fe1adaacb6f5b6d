/*
 * Creates the shared Converter instance, then registers one nested RecordClass binding during
 * class initialization.
 */
package unnamed;

public final class RecordBinderOne implements Converter {
    public static final RecordBinderOne INSTANCE = new RecordBinderOne();

    static {
        // LongRule(1) is bound to RecordClass, chained with index 2, bound again, and the result
        // is registered once.
        ReflectUtils.register(ReflectUtils.bindRecordClass(RecordClass.class,
                ReflectUtils.chainRecordIndex(
                        ReflectUtils.bindRecordClass(RecordClass.class, new LongRule(0x1)),
                        0x2)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        // Always throws; no value is accepted here.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
