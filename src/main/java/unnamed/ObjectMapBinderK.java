package unnamed;

public final class ObjectMapBinderK implements Converter {
    public static final ObjectMapBinderK INSTANCE = new ObjectMapBinderK();

    static {
        final Class<ScanResultType> t0 = ScanResultType.class;
        ReflectUtils.register(
                ReflectUtils.bindLong(
                        ScanResultType.class,
                        ReflectUtils.bindLongChain(
                                ReflectUtils.bindLong(t0,
                                        new LongRule(1)),
                                2)));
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
