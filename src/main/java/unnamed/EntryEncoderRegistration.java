/*
 * Registers an EntryClass binding with ReflectUtils once, at class initialization, and exposes a
 * singleton converter whose encode never returns normally.
 */
package unnamed;

public final class EntryEncoderRegistration implements Converter {
    public static final EntryEncoderRegistration INSTANCE = new EntryEncoderRegistration();

    static {
        ReflectUtils.register(ReflectUtils.bindEntry(EntryClass.class, new ArgHandler(1)));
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
