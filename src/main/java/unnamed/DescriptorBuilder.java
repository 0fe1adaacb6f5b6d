package unnamed;

/**
 * Registers the field descriptors of the result binders: each field names a type and what it
 * binds to, and each tag links a descriptor to the index of the field it fills.
 */
public final class DescriptorBuilder {
    private DescriptorBuilder() {
    }

    public static void register(Object descriptor) {
        ReflectUtils.register(descriptor);
    }

    public static Object withField(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object withResultField(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object withTag(Object descriptor, int index) {
        return new Object[] {descriptor, index};
    }

    public static Object withResultTag(Object descriptor, int index) {
        return new Object[] {descriptor, index};
    }
}
