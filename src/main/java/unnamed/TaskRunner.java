package unnamed;

/**
 * Base of the executors ML Kit runs its image work on.
 */
public abstract class TaskRunner {
}
