package unnamed;

public final class MarkerBinderTwo implements Converter {
    public static final MarkerBinderTwo INSTANCE = new MarkerBinderTwo();

    static {
        // Registers a single MarkerClass binding with index 1 at class load. Nothing is chained.
        ReflectUtils.register(ReflectUtils.bindMarkerClass(MarkerClass.class, new IntRule(0x1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Always throws; no value is accepted here.
        if (obj == null) {
            ValueWriter writer = (ValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
