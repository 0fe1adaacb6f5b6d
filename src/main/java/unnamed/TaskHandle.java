/*
 * Links a TaskListener to a TaskSource inside a HandleGroup. It keeps active equal to enabled and
 * source.ready, and tells the group's TaskManager to update whenever that value changes or the
 * handle leaves the group.
 */
package unnamed;

public final class TaskHandle {

    public final TaskSource source;
    public final TaskListener listener;
    public boolean enabled;
    public boolean active;
    public HandleGroup owner;

    public TaskHandle(TaskSource source, TaskListener listener) {
        source.getClass();
        this.listener = listener;
        this.enabled = true;
        // A handle starts enabled, so active begins as source.ready.
        this.active = source.ready;
        this.source = source;
    }

    public final void detach() {
        HandleGroup group = this.owner;
        if (group != null) {
            // Runs only if the group still held this handle, so a second detach does nothing.
            if (group.entries.remove(this)) {
                TaskManager manager = group.manager;
                if (this == manager.current) {
                    // The source is released only when this handle was current and the manager's
                    // state was -1; the current slot is cleared in either case.
                    if (manager.currentState == -1) {
                        this.source.release();
                    }
                    manager.current = null;
                    manager.currentState = 0;
                    manager.currentValue = null;
                }
                manager.pending.remove(this);
                manager.active.remove(this);
                this.owner = null;
                manager.update();
            }
        }
    }

    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        boolean nowActive = isEnabled && this.source.ready;
        // The manager is told only when active actually flips. For example, disabling a handle
        // whose source is not ready changes nothing.
        if (this.active != nowActive) {
            this.active = nowActive;
            HandleGroup owner = this.owner;
            if (owner != null) {
                owner.manager.update();
            }
        }
    }
}
