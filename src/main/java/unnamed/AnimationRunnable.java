/*
 * Raises the splash view above its siblings, then hands the same holder to the exit callback, so
 * the view is on top for whatever exit the callback runs.
 */
package unnamed;

/** Brings the splash view to the front, then hands it to the exit callback. */
public final class AnimationRunnable implements Runnable {
    public final TypedHolder provider;
    public final ExitCallback callback;
    public final int kind;

    public AnimationRunnable(TypedHolder provider, ExitCallback callback, int kind) {
        this.provider = provider;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PairSource) provider.value).view().bringToFront();
        callback.onExit(provider);
    }
}
