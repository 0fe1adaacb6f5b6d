/*
 * Supplies one lazily created ImageTaskExecutor through double-checked locking: the volatile field
 * is read once without the lock and again inside it, so concurrent first callers receive the same
 * instance.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class ImageTaskExecutor extends TaskRunner {
    public static volatile ImageTaskExecutor instance;

    public static ImageTaskExecutor getInstance() {
        ImageTaskExecutor result = instance;
        if (result != null) return result;
        synchronized (ImageTaskExecutor.class) {
            result = instance;
            if (result != null) return result;
            ImageTaskExecutor executor = new ImageTaskExecutor();
            Executors.newFixedThreadPool(4, new ThreadFactoryImpl());
            instance = executor;
            return executor;
        }
    }
}
