/*
 * Static holder of one shared MainThreadExecutor, created when the class is initialised.
 */
package unnamed;

/**
 * The one executor that runs tasks on the main thread.
 */
public final class MainExecutors {
    private MainExecutors() {
    }

    public static final MainThreadExecutor MAIN = new MainThreadExecutor();
}
