/*
 * Registers a DocumentClass number binding with ReflectUtils once, at class initialization, and
 * exposes a singleton converter whose encode never returns normally.
 */
package unnamed;

public final class DocumentEncoderRegistration implements Converter {
    public static final DocumentEncoderRegistration INSTANCE = new DocumentEncoderRegistration();

    static {
        ReflectUtils.register(ReflectUtils.bindNumber(DocumentClass.class, new NumberAdapter(1)));
    }

    @Override
    public final void encode(Object value, Object output) {
        // A null value ends in NullPointerException once output is a ValueWriter; any other value
        // throws ClassCastException.
        if (value == null) {
            // Only the writer type is checked before failing
            ValueWriter writer = (ValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
