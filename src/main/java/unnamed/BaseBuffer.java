/*
 * The slot array's length is fixed at construction, and every slot starts null.
 */
package unnamed;

/**
 * A buffer of a fixed number of slots.
 */
public abstract class BaseBuffer {
    public final Object[] slots;

    public BaseBuffer(int size) {
        this.slots = new Object[size];
    }
}
