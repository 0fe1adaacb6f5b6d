/*
 * A stateless Converter exposed through a shared INSTANCE whose encode never completes normally. A
 * null value raises NullPointerException after output is cast to ValueWriter, and any other value
 * raises ClassCastException. Loading the class registers with DescriptorChain a LeafDescriptor(1)
 * wrapped in ChainElement descriptors five times, the wrap levels numbered 2 to 5 outward.
 */
package unnamed;

public final class NullCheckingAdapter implements Converter {
    public static final NullCheckingAdapter INSTANCE = new NullCheckingAdapter();

    static {
        DescriptorChain.register(
                DescriptorChain.describe(ChainElement.class,
                        DescriptorChain.wrap(
                                DescriptorChain.describe(ChainElement.class,
                                        DescriptorChain.wrap(
                                                DescriptorChain.describe(ChainElement.class,
                                                        DescriptorChain.wrap(
                                                                DescriptorChain.describe(ChainElement.class,
                                                                        DescriptorChain.wrap(
                                                                                DescriptorChain.describe(ChainElement.class,
                                                                                        new LeafDescriptor(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void encode(Object value, Object output) {
        if (value == null) {
            // The cast checks the writer's type before failing.
            ValueWriter writer = (ValueWriter) output;
            // Throwing a null reference raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
