package unnamed;

public final class ObjectMapBinderL implements Converter {
    public static final ObjectMapBinderL INSTANCE = new ObjectMapBinderL();

    static {
        ReflectUtils.register(
                ReflectUtils.bindPair(
                        DocumentClass.class,
                        ReflectUtils.bindPairChain(
                                ReflectUtils.bindPair(DocumentClass.class,
                                        ReflectUtils.bindPairChain(
                                                ReflectUtils.bindPair(DocumentClass.class,
                                                        new NumberAdapter(1)),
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
