/*
 * Singleton Converter whose class initializer, run once on first use, registers a nested
 * ScanResultType.class binding through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderG implements Converter {
    public static final ObjectMapBinderG INSTANCE = new ObjectMapBinderG();

    static {
        // Three levels, built inside out: ScanResultType.class bound to a LongRule built with 1,
        // then wrapped by bindLongChain with 2 and 3, each rebound to ScanResultType.class.
        ReflectUtils.register(
                ReflectUtils.bindLong(
                        ScanResultType.class,
                        ReflectUtils.bindLongChain(
                                ReflectUtils.bindLong(ScanResultType.class,
                                        ReflectUtils.bindLongChain(
                                                ReflectUtils.bindLong(ScanResultType.class,
                                                        new LongRule(1)),
                                                2)),
                                3)));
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
