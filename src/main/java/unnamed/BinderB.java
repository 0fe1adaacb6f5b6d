package unnamed;

public final class BinderB implements Converter {
    public static final BinderB INSTANCE = new BinderB();

    static {
        Class<LongMarker> first = LongMarker.class;
        Class<LongMarker> second = LongMarker.class;
        Class<LongMarker> third = LongMarker.class;
        Class<LongMarker> fourth = LongMarker.class;
        ReflectUtils.register(ReflectUtils.bindLong(LongMarker.class, ReflectUtils.thenLong(ReflectUtils.bindLong(fourth, ReflectUtils.thenLong(ReflectUtils.bindLong(third, ReflectUtils.thenLong(ReflectUtils.bindLong(second, ReflectUtils.thenLong(ReflectUtils.bindLong(first, new LongRule(1)), 2)), 4)), 5)), 6)));
    }

    @Override // unnamed.Converter
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
