package unnamed;

public final class ChainTypeBinder implements Converter {
    public static final ChainTypeBinder INSTANCE = new ChainTypeBinder();

    @Override // unnamed.Converter
    public final void encode(Object value, Object writer) {
        // Always throws: NullPointerException when value is null, and ClassCastException for any
        // other value.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        // Seven bindType levels nest around ArgHandler(1), and withIndex numbers them 2 through 7
        // from the innermost out. Only the outermost is registered.
        ReflectUtils.register(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(EntryClass.class, new ArgHandler(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
