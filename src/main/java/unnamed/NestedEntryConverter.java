/*
 * A singleton converter. When the class loads, it registers a binder of three nested EntryClass
 * bindings around ArgHandler(1), chained with 2 and 3. encode throws for null and non-null values
 * alike.
 */
package unnamed;

public final class NestedEntryConverter implements Converter {
    public static final NestedEntryConverter instance = new NestedEntryConverter();

    static {
        ReflectUtils.registerBinder(ReflectUtils.bindEntry(EntryClass.class, ReflectUtils.chainEntry(ReflectUtils.bindEntry(EntryClass.class, ReflectUtils.chainEntry(ReflectUtils.bindEntry(EntryClass.class, new ArgHandler(1)), 2)), 3)));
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
