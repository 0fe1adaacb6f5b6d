package unnamed;

public final class ObjectMapBinderI implements Converter {
    public static final ObjectMapBinderI INSTANCE = new ObjectMapBinderI();

    static {
        ReflectUtils.register(ReflectUtils.bindLong(ScanResultType.class, new LongRule(1)));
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
