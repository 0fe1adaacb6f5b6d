package unnamed;

/**
 * Converter whose registration runs once, from the static block, when the class is first loaded.
 */
public final class ScanCallbackBinderA implements Converter {
    public static final ScanCallbackBinderA INSTANCE = new ScanCallbackBinderA();

    static {
        // The chain nests inward: bindLong on LongRule(1), then thenLong steps 2, 3, 4 and 5
        // wrapped around it in turn.
        ReflectUtils.register(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(LongMarker.class, new LongRule(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
