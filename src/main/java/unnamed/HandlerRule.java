package unnamed;

/**
 * The innermost rule of a binding for a handler: the index of the field it fills.
 */
public final class HandlerRule {
    public final int index;

    public HandlerRule(int index) {
        this.index = index;
    }
}
