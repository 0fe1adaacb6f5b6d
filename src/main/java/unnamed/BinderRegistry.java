/*
 * Builds binding chains as plain Object arrays: a start pairs a type with its inner step, and a
 * step pairs a binding with a field index. register hands a finished chain to
 * ReflectUtils.register. The four start methods and the four step methods each share one shape, so
 * only the method used tells a chain's kind, not the array it returns.
 */
package unnamed;

/**
 * Registers the chains of the step registrars: each start names a type and the step it binds to,
 * and each step links a binding to the index of the field it fills.
 */
public final class BinderRegistry {
    private BinderRegistry() {
    }

    public static void register(Object binding) {
        ReflectUtils.register(binding);
    }

    public static Object startCallbackChain(Class<?> type, Object inner) {
        // Each call makes a new array, so equal inputs never give the same object.
        return new Object[] {type, inner};
    }

    public static Object startParamChain(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object startResultChain(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object startScanChain(Class<?> type, Object inner) {
        return new Object[] {type, inner};
    }

    public static Object addCallbackStep(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object addParamStep(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object addResultStep(Object binding, int index) {
        return new Object[] {binding, index};
    }

    public static Object addScanStep(Object binding, int index) {
        return new Object[] {binding, index};
    }
}
