/*
 * Singleton Converter whose class initializer, run once on first use, registers a two-level
 * ScanResultType.class binding through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderK implements Converter {
    public static final ObjectMapBinderK INSTANCE = new ObjectMapBinderK();

    static {
        // ScanResultType.class is bound to a LongRule built with 1, wrapped once by bindLongChain
        // with 2, and bound to ScanResultType.class again.
        ReflectUtils.register(
                ReflectUtils.bindLong(
                        ScanResultType.class,
                        ReflectUtils.bindLongChain(
                                ReflectUtils.bindLong(ScanResultType.class,
                                        new LongRule(1)),
                                2)));
    }

    @Override
    public void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
