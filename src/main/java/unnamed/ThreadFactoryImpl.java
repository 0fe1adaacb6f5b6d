/*
 * A ThreadFactory that defers entirely to another factory.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Makes worker threads through a delegate factory (the platform default when none is given).
 */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryImpl() {
        this(Executors.defaultThreadFactory());
    }

    public ThreadFactoryImpl(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Nothing is added here, so the delegate alone decides the thread's name, priority and
        // daemon state.
        return this.delegate.newThread(runnable);
    }
}
