/*
 * Holds one static HashMap shared across the process.
 */
package unnamed;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap cache = new HashMap();
}
