package unnamed;

public final class ObjectMapBinderG implements Converter {
    public static final ObjectMapBinderG INSTANCE = new ObjectMapBinderG();

    static {
        final Class<ScanResultType> t0 = ScanResultType.class;
        final Class<ScanResultType> t1 = ScanResultType.class;
        ReflectUtils.register(
                ReflectUtils.bindLong(
                        ScanResultType.class,
                        ReflectUtils.bindLongChain(
                                ReflectUtils.bindLong(t1,
                                        ReflectUtils.bindLongChain(
                                                ReflectUtils.bindLong(t0,
                                                        new LongRule(1)),
                                                2)),
                                3)));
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
