/*
 * Holds one group's current handle, its state and value, and two handle lists; update() pushes
 * currentValue to listeners.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Tracks the handles of one group: the current one with its state and value, those waiting and
 * those active. update() hands the current value to every active handle's listener.
 */
public final class TaskManager {
    public TaskHandle current;
    public int currentState;
    public Object currentValue;
    public final ArrayList<TaskHandle> pending = new ArrayList<>();
    public final ArrayList<TaskHandle> active = new ArrayList<>();

    public final void update() {
        // A snapshot is walked, so a listener that changes active cannot cause
        // ConcurrentModificationException; inactive handles are skipped.
        for (TaskHandle handle : new ArrayList<>(this.active)) {
            if (handle.active) {
                handle.listener.onValue(this.currentValue);
            }
        }
    }
}
