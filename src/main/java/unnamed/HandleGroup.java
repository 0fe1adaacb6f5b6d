package unnamed;

import java.util.LinkedHashSet;

/**
 * The handles attached to one manager, in the order they were attached.
 */
public final class HandleGroup {
    public final LinkedHashSet<TaskHandle> entries = new LinkedHashSet<>();
    public final TaskManager manager;

    public HandleGroup(TaskManager manager) {
        this.manager = manager;
    }
}
