package unnamed;

/**
 * The source of the event an EmitTask sends for its aggregated timestamps.
 */
public interface EventCallback {
}
