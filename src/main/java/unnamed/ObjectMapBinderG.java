package unnamed;

public final class ObjectMapBinderG implements Converter {
    public static final ObjectMapBinderG INSTANCE = new ObjectMapBinderG();

    static {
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
    public void encode(Object o, Object o1) {
        if (o == null) {
            ValueWriter writer = (ValueWriter) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
