/*
 * Registers a three-step ScanResultType chain once at class initialization; INSTANCE's encode
 * never completes.
 */
package unnamed;

public final class ScanThreeStepRegistrar implements Converter {

    public static final ScanThreeStepRegistrar INSTANCE = new ScanThreeStepRegistrar();

    static {
        // Innermost first: ScanChainSeed(1), then steps 2 and 3, each wrapped again by
        // startScanChain.
        BinderRegistry.register(
            BinderRegistry.startScanChain(ScanResultType.class, BinderRegistry.addScanStep(
            BinderRegistry.startScanChain(ScanResultType.class, BinderRegistry.addScanStep(
            BinderRegistry.startScanChain(ScanResultType.class, new ScanChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object callback, Object target) {
        // Null callback: NullPointerException after the cast; otherwise ClassCastException.
        if (callback == null) {
            // only the target's type is checked before failing
            ValueWriter binderTarget = (ValueWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
