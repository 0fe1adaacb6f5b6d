package unnamed;

public final class ObjectMapBinderA implements Converter {
    public static final ObjectMapBinderA INSTANCE = new ObjectMapBinderA();

    static {
        ReflectUtils.register(ReflectUtils.bindSingle(IntMarker.class, new IntRule(1)));
    }

    @Override
    public void encode(Object o, Object o1) {
        if (o == null) {
            ValueWriter writer = (ValueWriter) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
