package unnamed;

import java.util.AbstractMap;
import java.util.Map;

/**
 * A map that may hand its work to a backing map.
 */
public abstract class MapAdapter extends AbstractMap {
    /** The backing map, or null when this map holds its entries itself. */
    public abstract Map backingMap();
}
