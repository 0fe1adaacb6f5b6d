package unnamed;

public final class TypeArrayBinder implements Converter {
    public static final TypeArrayBinder INSTANCE = new TypeArrayBinder();

    @Override // unnamed.Converter
    public final void encode(Object value, Object writer) {
        // Always throws: NullPointerException when value is null, and ClassCastException otherwise.
        if (value == null) {
            ValueWriter valueWriter = (ValueWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        // Five bindLongType levels nest around LongRule(1), with withLongIndex numbering them 2 to
        // 5 from the innermost out.
        ReflectUtils.register(ReflectUtils.bindLongType(LongEntryClass.class, ReflectUtils.withLongIndex(ReflectUtils.bindLongType(LongEntryClass.class, ReflectUtils.withLongIndex(ReflectUtils.bindLongType(LongEntryClass.class, ReflectUtils.withLongIndex(ReflectUtils.bindLongType(LongEntryClass.class, ReflectUtils.withLongIndex(ReflectUtils.bindLongType(LongEntryClass.class, new LongRule(1)), 2)), 3)), 4)), 5)));
    }
}
