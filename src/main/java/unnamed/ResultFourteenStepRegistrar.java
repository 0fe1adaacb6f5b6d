/*
 * Registers the longest ResultType chain shown, fourteen steps, when the class initializes, after
 * INSTANCE is created; the shared INSTANCE's encode always throws.
 */
package unnamed;

public final class ResultFourteenStepRegistrar implements Converter {

    public static final ResultFourteenStepRegistrar INSTANCE = new ResultFourteenStepRegistrar();

    static {
        // Read from the innermost call outward. ResultChainSeed(1) is wrapped by startResultChain,
        // then thirteen addResultStep calls add steps 2 through 14, each followed by another
        // startResultChain wrap. That makes fourteen startResultChain calls in all, and the last
        // one's result goes to register. Adding or removing a step means changing a matching
        // startResultChain and addResultStep pair, along with the closing parentheses.
        BinderRegistry.register(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, BinderRegistry.addResultStep(
            BinderRegistry.startResultChain(ResultType.class, new ResultChainSeed(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override
    public final void encode(Object callback, Object target) {
        // With a null callback, a target that is not a ValueWriter gives ClassCastException,
        // otherwise throw null gives NullPointerException; a non-null callback always gets
        // ClassCastException.
        if (callback == null) {
            // only the target's type is checked before failing
            ValueWriter binderTarget = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
