/*
 * Wraps a fixed-size ThreadPoolExecutor and passes most ExecutorService calls straight to it.
 * execute is the exception: when the calling thread has a task deque in localTasks, it can run
 * tasks inline and queue nested ones for the same thread, draining them in order. close shuts the
 * pool down and blocks until it has terminated.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SerialExecutorService implements ExecutorService, AutoCloseable {
    /**
     * execute only reads this; a thread with no deque here sends every task to the pool.
     */
    public static final ThreadLocal localTasks = new ThreadLocal();
    public final ThreadPoolExecutor delegate;

    public SerialExecutorService() {
        ThreadFactory defaultFactory = Executors.defaultThreadFactory();
        int processors = Runtime.getRuntime().availableProcessors();
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(defaultFactory);
        // Core and maximum size are both the processor count. The LinkedBlockingQueue is
        // unbounded, so extra tasks wait in the queue instead of starting more threads.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(processors, processors, 60L, TimeUnit.SECONDS, queue, threadFactory);
        // Core threads also stop after 60 idle seconds, so an idle pool keeps no threads alive.
        pool.allowCoreThreadTimeOut(true);
        this.delegate = pool;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    // Shuts down and waits for all tasks; restores the interrupt flag if interrupted while waiting
    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }
        ThreadPoolExecutor pool = this.delegate;
        boolean terminated = pool.isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    // Waits in one-day slices until the pool terminates. The first interrupt
                    // escalates to shutdownNow, and later interrupts only repeat the wait.
                    terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // The interrupt swallowed while waiting is restored so callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    // Runs the task inline when the current thread tracks a task queue, otherwise on the pool
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable task) {
        Deque deque = (Deque) localTasks.get();
        // A deque already holding more than one task means the thread is nested too deep, so the
        // task goes to the pool. With an empty deque the task runs inline. A task it runs that
        // calls execute again makes the size 2, so that task is queued rather than run, and this
        // loop runs it after the current one.
        if (deque == null || deque.size() > 1) {
            this.delegate.execute(new Runner(task, 1));
            return;
        }
        deque.add(task);
        if (deque.size() <= 1) {
            do {
                task.run();
                deque.removeFirst();
                task = (Runnable) deque.peekFirst();
            } while (task != null);
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable task) {
        // submit, like invokeAll and invokeAny, goes directly to the pool and never uses the
        // inline path in execute.
        return this.delegate.submit(task);
    }

    public final String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable task) {
        return this.delegate.submit(task);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable task, Object result) {
        return this.delegate.submit(task, result);
    }
}
