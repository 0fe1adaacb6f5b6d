/*
 * Converter whose encode throws for every input. Loading the class registers two nested EntryClass
 * bindings: ArgHandler(1) inside, and the outer one given index 2.
 */
package unnamed;

public final class TypeSwitchBinder implements Converter {
    public static final TypeSwitchBinder INSTANCE = new TypeSwitchBinder();

    @Override // unnamed.Converter
    public final void encode(Object value, Object writer) {
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        ReflectUtils.register(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, new ArgHandler(1)), 2)));
    }
}
