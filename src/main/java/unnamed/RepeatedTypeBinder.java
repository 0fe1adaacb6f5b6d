package unnamed;

public final class RepeatedTypeBinder implements Converter {
    public static final RepeatedTypeBinder INSTANCE = new RepeatedTypeBinder();

    @Override // unnamed.Converter
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ValueWriter valueWriter = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // Registers the nested type bindings when the class is loaded
    static {
        Class<IntEntryClass> level1 = IntEntryClass.class;
        Class<IntEntryClass> level2 = IntEntryClass.class;
        Class<IntEntryClass> level3 = IntEntryClass.class;
        Class<IntEntryClass> level4 = IntEntryClass.class;
        // Five bindIntType levels nest around IntRule(1), and withIntIndex numbers them 2, 3, 4
        // and 5 from the innermost outward.
        ReflectUtils.register(ReflectUtils.bindIntType(IntEntryClass.class, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(level4, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(level3, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(level2, ReflectUtils.withIntIndex(ReflectUtils.bindIntType(level1, new IntRule(1)), 2)), 3)), 4)), 5)));
    }
}
