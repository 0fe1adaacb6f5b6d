package unnamed;

public final class ObjectMapBinderH implements Converter {
    public static final ObjectMapBinderH INSTANCE = new ObjectMapBinderH();

    static {
        ReflectUtils.register(
                ReflectUtils.bindCallback(
                        EntryClass.class,
                        ReflectUtils.bindCallbackChain(
                                ReflectUtils.bindCallback(EntryClass.class,
                                        ReflectUtils.bindCallbackChain(
                                                ReflectUtils.bindCallback(EntryClass.class,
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
