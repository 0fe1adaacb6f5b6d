/*
 * Registers a six-step CallbackType chain once during class initialization and exposes a single
 * INSTANCE whose encode always throws.
 */
package unnamed;

public final class CallbackSixStepRegistrar implements Converter {

    public static final CallbackSixStepRegistrar INSTANCE = new CallbackSixStepRegistrar();

    static {
        // Innermost first: the seed CallbackChainSeed(1) goes through startCallbackChain, then
        // alternating addCallbackStep and startCallbackChain calls add steps 2 to 6 before
        // register.
        BinderRegistry.register(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, new CallbackChainSeed(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object callback, Object target) {
        // A null callback ends in NullPointerException once target passes the ValueWriter cast; a
        // non-null callback gets ClassCastException.
        if (callback == null) {
            // only the target's type is checked before failing
            ValueWriter binderTarget = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
