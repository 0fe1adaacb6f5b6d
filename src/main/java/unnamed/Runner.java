/*
 * Wraps a task so that a kind 1 runner first makes sure its thread has a local task deque, which
 * SerialExecutorService reads to run nested submissions inline.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Runs one task for an executor. kind 1 first gives the pool thread an empty task deque, so that a
 * task handed to SerialExecutorService from inside this one runs inline on this thread; kind 0 runs
 * the task as it is.
 */
public final class Runner implements Runnable {
    public final Runnable task;
    public final int kind;

    public Runner(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The null check keeps an existing deque, so a nested kind 1 run on the same thread does
        // not discard queued tasks. The deque stays on the thread after run returns.
        if (this.kind == 1 && SerialExecutorService.localTasks.get() == null) {
            SerialExecutorService.localTasks.set(new ArrayDeque());
        }
        this.task.run();
    }
}
