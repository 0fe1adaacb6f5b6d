/*
 * Bridges a Callable to a TaskCompletionSource: run() calls the callable once and completes the
 * source with either outcome.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Runs a callable and completes the task source with its value, or with what it threw.
 */
public final class TaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource source;
    public final int kind;
    public final boolean flag;

    public TaskRunnable(Callable callable, TaskCompletionSource source, int kind, boolean flag) {
        this.callable = callable;
        this.source = source;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Only Exception is caught, so an Error thrown by the callable escapes run() and leaves
        // the source incomplete.
        try {
            this.source.setResult(this.callable.call());
        } catch (Exception e) {
            this.source.setException(e);
        }
    }
}
