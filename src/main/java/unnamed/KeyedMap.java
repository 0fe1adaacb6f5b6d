/*
 * An abstract map base with a public entries map and an owner reference that starts as itself;
 * keys() returns this map's keySet().
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map view over the map entries, whose keys are removed through the owner's key view.
 */
public abstract class KeyedMap extends AbstractMap {
    public Map entries;
    public KeyedMap owner = this;

    public Set keys() {
        return this.keySet();
    }
}
