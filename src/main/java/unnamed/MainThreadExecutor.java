/*
 * Executor with two modes fixed by the constructor. The no-argument form posts each task to a
 * MainHandler on the main Looper; the ExecutorService form hands each task, wrapped in a Runner,
 * to that service.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Object target;

    public MainThreadExecutor() {
        this.mode = 1;
        MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = mainHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Only the ExecutorService constructor sets mode 0; every other value takes the handler
        // path, so the cast of target always matches its constructor.
        switch (this.mode) {
            case 0:
                ((Executor) this.target).execute(new Runner(runnable, 0));
                return;
            default:
                ((MainHandler) this.target).post(runnable);
                return;
        }
    }

    public MainThreadExecutor(ExecutorService executorService) {
        this.mode = 0;
        this.target = executorService;
    }
}
