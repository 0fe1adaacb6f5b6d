/*
 * Singleton Converter whose class initializer registers, once, a single binding of IntMarker.class
 * to an IntRule built with 1 through ReflectUtils.
 */
package unnamed;

public final class ObjectMapBinderA implements Converter {
    public static final ObjectMapBinderA INSTANCE = new ObjectMapBinderA();

    static {
        ReflectUtils.register(ReflectUtils.bindSingle(IntMarker.class, new IntRule(1)));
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
