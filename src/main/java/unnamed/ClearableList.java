/*
 * Holds a shared Pool and a Buffer of items. clear() sets the buffer size to zero only when the
 * buffer is already empty; with any element present, it calls CastFailure.raise() instead.
 */
package unnamed;

public class ClearableList extends BaseTask {
    public static final Pool EMPTY_ARRAY = new Pool(4);
    public final Buffer items = new Buffer();

    @Override // unnamed.BaseTask
    public final void clear() {
        Buffer buffer = this.items;
        int length = buffer.size;
        Object[] data = buffer.elements;
        if (length > 0) {
            data[0].getClass();
            CastFailure.raise();
            return;
        }
        for (int i = 0; i < length; i++) {
            data[i] = null;
        }
        buffer.size = 0;
    }
}
