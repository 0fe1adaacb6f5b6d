package unnamed;

public final class ChainTypeBinder implements Converter {
    public static final ChainTypeBinder INSTANCE = new ChainTypeBinder();

    @Override // unnamed.Converter
    public final void encode(Object obj, Object obj2) {
        // Always throws: NullPointerException when obj is null, and ClassCastException for any
        // other value.
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        Class<EntryClass> level1 = EntryClass.class;
        Class<EntryClass> level2 = EntryClass.class;
        Class<EntryClass> level3 = EntryClass.class;
        Class<EntryClass> level4 = EntryClass.class;
        Class<EntryClass> level5 = EntryClass.class;
        Class<EntryClass> level6 = EntryClass.class;
        // Seven bindType levels nest around ArgHandler(1), and withIndex numbers them 2 through 7
        // from the innermost out. Only the outermost is registered.
        ReflectUtils.register(ReflectUtils.bindType(EntryClass.class, ReflectUtils.withIndex(ReflectUtils.bindType(level6, ReflectUtils.withIndex(ReflectUtils.bindType(level5, ReflectUtils.withIndex(ReflectUtils.bindType(level4, ReflectUtils.withIndex(ReflectUtils.bindType(level3, ReflectUtils.withIndex(ReflectUtils.bindType(level2, ReflectUtils.withIndex(ReflectUtils.bindType(level1, new ArgHandler(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
