/*
 * A ready flag that release() clears, leaving the source not ready.
 */
package unnamed;

/**
 * Something a TaskHandle watches: whether it is ready, and whether it has been released.
 */
public final class TaskSource {
    public boolean ready;

    public final void release() {
        this.ready = false;
    }
}
