/*
 * Singleton Converter whose class initializer registers a nested handler-rule chain on EntryClass.
 * Its encode always throws: NullPointerException for null, ClassCastException otherwise.
 */
package unnamed;

public final class BinderF implements Converter {
    public static final BinderF INSTANCE = new BinderF();

    static {
        // The chain is built inside out from HandlerRule(1), wrapped by thenHandler with 2, 3 and
        // 4, and bound again to EntryClass.class after each step.
        ReflectUtils.register(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, ReflectUtils.thenHandler(ReflectUtils.bindHandler(EntryClass.class, new HandlerRule(1)), 2)), 3)), 4)));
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
