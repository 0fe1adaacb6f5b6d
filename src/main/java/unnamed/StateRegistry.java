package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named providers each save a bundle of their own state; a restored bundle waits until its
 * owner consumes it.
 */
public final class StateRegistry {
    public final LinkedHashMap providers = new LinkedHashMap();
    public Bundle restored;

    public void registerProvider(String key, StateProvider provider) {
        providers.put(key, provider);
    }

    public void restore(Bundle state) {
        restored = state;
    }

    /** Hands out the restored state of key once; later calls, or a fresh start, give null. */
    public Bundle consumeRestoredState(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    /** State not yet consumed is kept, so it survives another save and restore. */
    public Bundle save() {
        Bundle out = new Bundle();
        if (restored != null) {
            out.putAll(restored);
        }
        for (Object entry : providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            out.putBundle((String) e.getKey(), ((StateProvider) e.getValue()).saveState());
        }
        return out;
    }
}
