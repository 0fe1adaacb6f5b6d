package unnamed;

public final class ObjectMapBinderB implements Converter {
    public static final ObjectMapBinderB INSTANCE = new ObjectMapBinderB();

    static {
        final Class<DocumentClass> t0 = DocumentClass.class;
        final Class<DocumentClass> t1 = DocumentClass.class;
        final Class<DocumentClass> t2 = DocumentClass.class;
        ReflectUtils.register(
                ReflectUtils.bindPair(
                        DocumentClass.class,
                        ReflectUtils.bindPairChain(
                                ReflectUtils.bindPair(t2,
                                        ReflectUtils.bindPairChain(
                                                ReflectUtils.bindPair(t1,
                                                        ReflectUtils.bindPairChain(
                                                                ReflectUtils.bindPair(t0,
                                                                        new NumberAdapter(1)),
                                                                2)),
                                                3)),
                                4)));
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
