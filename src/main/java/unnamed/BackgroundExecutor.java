/*
 * Created when the class loads and shared for the life of the process.
 */
package unnamed;

/**
 * The one pool that runs work off the main thread.
 */
public final class BackgroundExecutor {
    public static final SerialExecutorService INSTANCE = new SerialExecutorService();

    private BackgroundExecutor() {
    }
}
