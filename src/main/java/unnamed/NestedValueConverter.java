/*
 * A singleton converter. When the class loads, it registers a binder of three nested ValueMarker
 * bindings around LongRule(1), chained with 2 and 3. encode throws for null and non-null values
 * alike.
 */
package unnamed;

public final class NestedValueConverter implements Converter {
    public static final NestedValueConverter instance = new NestedValueConverter();

    static {
        ReflectUtils.registerBinder(ReflectUtils.bindValue(ValueMarker.class, ReflectUtils.chainValue(ReflectUtils.bindValue(ValueMarker.class, ReflectUtils.chainValue(ReflectUtils.bindValue(ValueMarker.class, new LongRule(1)), 2)), 3)));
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
