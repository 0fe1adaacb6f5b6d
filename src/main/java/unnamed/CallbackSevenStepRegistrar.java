/*
 * Registers one converter chain for CallbackType when the class initializes, after INSTANCE has
 * been created. The shared INSTANCE's encode never returns normally.
 */
package unnamed;

public final class CallbackSevenStepRegistrar implements Converter {

    public static final CallbackSevenStepRegistrar INSTANCE = new CallbackSevenStepRegistrar();

    static {
        // Built from the inside out. CallbackChainSeed(1) is wrapped by startCallbackChain, then
        // addCallbackStep adds step 2. The wrap-then-add pair repeats up to step 7, for seven
        // startCallbackChain calls in all, and the outermost result is registered.
        BinderRegistry.register(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, BinderRegistry.addCallbackStep(
            BinderRegistry.startCallbackChain(CallbackType.class, new CallbackChainSeed(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object callback, Object target) {
        // With a null callback, a target that is not a ValueWriter gives ClassCastException and
        // any other target gives NullPointerException from throw null; a non-null callback always
        // gets ClassCastException.
        if (callback == null) {
            // only the target's type is checked before failing
            ValueWriter binderTarget = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
