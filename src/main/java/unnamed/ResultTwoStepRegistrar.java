/*
 * Registers a two-step ResultType chain when the class loads; INSTANCE's encode always throws.
 */
package unnamed;

public final class ResultTwoStepRegistrar implements Converter {

    public static final ResultTwoStepRegistrar INSTANCE = new ResultTwoStepRegistrar();

    static {
        // The seed is wrapped by startResultChain, step 2 is added, and one more startResultChain
        // wraps the result.
        BinderRegistry.register(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, new ResultChainSeed(1)), 2)));
    }

    @Override
    public final void encode(Object callback, Object target) {
        // Null callback gives NullPointerException after the cast, otherwise ClassCastException.
        if (callback == null) {
            // only the target's type is checked before failing
            ValueWriter binderTarget = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
