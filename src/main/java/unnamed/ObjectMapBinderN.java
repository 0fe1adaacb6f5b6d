package unnamed;

public final class ObjectMapBinderN implements Converter {
    public static final ObjectMapBinderN INSTANCE = new ObjectMapBinderN();

    static {
        final Class<IntMarker> t0 = IntMarker.class;
        final Class<IntMarker> t1 = IntMarker.class;
        final Class<IntMarker> t2 = IntMarker.class;
        final Class<IntMarker> t3 = IntMarker.class;
        final Class<IntMarker> t4 = IntMarker.class;
        ReflectUtils.register(
                ReflectUtils.bindSingle(
                        IntMarker.class,
                        ReflectUtils.bindTripleChain(
                                ReflectUtils.bindSingle(t4,
                                        ReflectUtils.bindTripleChain(
                                                ReflectUtils.bindSingle(t3,
                                                        ReflectUtils.bindTripleChain(
                                                                ReflectUtils.bindSingle(t2,
                                                                        ReflectUtils.bindTripleChain(
                                                                                ReflectUtils.bindSingle(t1,
                                                                                        ReflectUtils.bindTripleChain(
                                                                                                ReflectUtils.bindSingle(t0,
                                                                                                        new IntRule(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)));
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
