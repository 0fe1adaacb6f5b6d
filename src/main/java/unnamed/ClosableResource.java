/*
 * A closeable that is also a lifecycle listener, with close tagged for the destroy event.
 */
package unnamed;

import java.io.Closeable;

public interface ClosableResource extends Closeable, LifecycleListener, Disposable {
    @Override
    @LabelAnnotation(LifecycleEvent.ON_DESTROY)
    void close();
}
