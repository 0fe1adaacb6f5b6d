/*
 * Post-able wrapper: run() calls get() on target and discards the result, so target must be a
 * Supplier or it throws ClassCastException.
 */
package unnamed;

/**
 * Runs a bridge task on the thread it is posted to; kind names the step, target is the task.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((Supplier) this.target).get();
    }
}
