/*
 * A singleton converter that registers one ValueMarker binding around LongRule(1) when the class
 * loads. encode throws NullPointerException for null and ClassCastException otherwise.
 */
package unnamed;

public final class ValueConverter implements Converter {
    public static final ValueConverter instance = new ValueConverter();

    static {
        ReflectUtils.registerBinder(ReflectUtils.bindValue(ValueMarker.class, new LongRule(1)));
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
