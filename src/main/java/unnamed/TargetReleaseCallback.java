package unnamed;

/**
 * release throws a NullPointerException only when constructed with a null target.
 */
public final class TargetReleaseCallback implements Releasable {
    public final ReleaseTarget target;

    public TargetReleaseCallback(ReleaseTarget target) {
        this.target = target;
    }

    @Override
    public final void release() {
        // Only verifies that a target was set.
        this.target.getClass();
    }
}
