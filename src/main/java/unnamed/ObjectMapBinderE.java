package unnamed;

public final class ObjectMapBinderE implements Converter {
    public static final ObjectMapBinderE INSTANCE = new ObjectMapBinderE();

    static {
        final Class<EntryClass> t0 = EntryClass.class;
        final Class<EntryClass> t1 = EntryClass.class;
        ReflectUtils.register(
                ReflectUtils.bindCallback(
                        EntryClass.class,
                        ReflectUtils.bindCallbackChain(
                                ReflectUtils.bindCallback(t1,
                                        ReflectUtils.bindCallbackChain(
                                                ReflectUtils.bindCallback(t0,
                                                        new ArgHandler(1)),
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
