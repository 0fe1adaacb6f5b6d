package unnamed;

import java.util.HashMap;

/**
 * EventKey to the list of timestamps recorded under it.
 */
public final class TimestampMap extends HashMap {
}
