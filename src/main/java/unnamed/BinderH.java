/*
 * Singleton Converter whose class initializer registers a nested handler-rule chain on EntryClass.
 * Its encode throws for every input.
 */
package unnamed;

public final class BinderH implements Converter {
    public static final BinderH INSTANCE = new BinderH();

    static {
        // The chain is built inside out from HandlerRule(1) through thenHandler with 2, 3, 4 and
        // 5, and each result is bound again to EntryClass.class before it is wrapped.
        ReflectUtils.register(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, new HandlerRule(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
