/*
 * Registers a four-step ParamType chain when the class initializes; the shared INSTANCE's encode
 * never completes.
 */
package unnamed;

public final class ParamFourStepRegistrar implements Converter {

    public static final ParamFourStepRegistrar INSTANCE = new ParamFourStepRegistrar();

    static {
        // ParamChainSeed(1) is wrapped by startParamChain, and each addParamStep (2, 3, 4) is
        // followed by another startParamChain wrap before register.
        BinderRegistry.register(
            BinderRegistry.startParamChain(ParamType.class, BinderRegistry.addParamStep(
            BinderRegistry.startParamChain(ParamType.class, BinderRegistry.addParamStep(
            BinderRegistry.startParamChain(ParamType.class, BinderRegistry.addParamStep(
            BinderRegistry.startParamChain(ParamType.class, new ParamChainSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object callback, Object target) {
        // Null callback: ValueWriter cast, then NullPointerException; otherwise
        // ClassCastException.
        if (callback == null) {
            // only the target's type is checked before failing
            ValueWriter binderTarget = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
