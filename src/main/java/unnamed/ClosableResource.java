package unnamed;

import java.io.Closeable;

public interface ClosableResource extends Closeable, LifecycleListener, Disposable {
    /**
     * close is also marked as the ON_DESTROY lifecycle hook.
     */
    @Override
    @LifecycleHook(LifecycleEvent.ON_DESTROY)
    void close();
}
