package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs logging work in order on one background (daemon) thread, off the caller's thread.
 */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static final ExecutorService INSTANCE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-log");
        thread.setDaemon(true);
        return thread;
    });
}
