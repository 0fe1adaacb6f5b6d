package unnamed;

/**
 * Registers nested descriptors: describe names a type and what it holds, and wrap links a
 * descriptor to its level.
 */
public final class DescriptorChain {
    private DescriptorChain() {
    }

    public static void register(Object descriptor) {
        ReflectUtils.register(descriptor);
    }

    public static Object describe(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object wrap(Object descriptor, int level) {
        return new Object[] {descriptor, level};
    }
}
