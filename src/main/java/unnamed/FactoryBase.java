package unnamed;

/**
 * Makes an instance from its arguments.
 */
public abstract class FactoryBase {
    /** Tells the merged variants of a subclass apart. */
    public final int variant;

    public FactoryBase(int variant) {
        this.variant = variant;
    }

    public abstract Object create(Object args);
}
