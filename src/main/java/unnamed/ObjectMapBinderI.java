/*
 * Singleton Converter whose class initializer registers, once, a single binding of
 * ScanResultType.class to a LongRule built with 1 through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderI implements Converter {
    public static final ObjectMapBinderI INSTANCE = new ObjectMapBinderI();

    static {
        ReflectUtils.register(ReflectUtils.bindLong(ScanResultType.class, new LongRule(1)));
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
