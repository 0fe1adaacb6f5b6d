package unnamed;

public final class EntryBinderSingle implements Converter {
    public static final EntryBinderSingle INSTANCE = new EntryBinderSingle();

    static {
        // Two EntryClass bindings: ArgHandler index 1 inside, wrapped by index 2. The outer
        // binding is registered at class load.
        ReflectUtils.register(ReflectUtils.bindEntryClass(EntryClass.class,
                ReflectUtils.chainEntryIndex(
                        ReflectUtils.bindEntryClass(EntryClass.class, new ArgHandler(0x1)),
                        0x2)));
    }

    @Override
    public final void bind(Object obj, Object obj2) {
        // Always throws; no value is accepted here.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
