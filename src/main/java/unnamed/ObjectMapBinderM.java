package unnamed;

public final class ObjectMapBinderM implements Converter {
    public static final ObjectMapBinderM INSTANCE = new ObjectMapBinderM();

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
