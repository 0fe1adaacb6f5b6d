package unnamed;

public final class ObjectMapBinderJ implements Converter {
    public static final ObjectMapBinderJ INSTANCE = new ObjectMapBinderJ();

    static {
        final Class<DocumentClass> t0 = DocumentClass.class;
        final Class<DocumentClass> t1 = DocumentClass.class;
        final Class<DocumentClass> t2 = DocumentClass.class;
        final Class<DocumentClass> t3 = DocumentClass.class;
        final Class<DocumentClass> t4 = DocumentClass.class;
        final Class<DocumentClass> t5 = DocumentClass.class;
        ReflectUtils.register(
                ReflectUtils.bindPair(
                        DocumentClass.class,
                        ReflectUtils.bindPairChain(
                                ReflectUtils.bindPair(t5,
                                        ReflectUtils.bindPairChain(
                                                ReflectUtils.bindPair(t4,
                                                        ReflectUtils.bindPairChain(
                                                                ReflectUtils.bindPair(t3,
                                                                        ReflectUtils.bindPairChain(
                                                                                ReflectUtils.bindPair(t2,
                                                                                        ReflectUtils.bindPairChain(
                                                                                                ReflectUtils.bindPair(t1,
                                                                                                        ReflectUtils.bindPairChain(
                                                                                                                ReflectUtils.bindPair(t0,
                                                                                                                        new NumberAdapter(1)),
                                                                                                                2)),
                                                                                                3)),
                                                                        4)),
                                                        5)),
                                        6)),
                        7)));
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
