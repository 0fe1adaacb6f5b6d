/*
 * A serializable mutable count that starts at zero and travels with job data.
 */
package unnamed;

import java.io.Serializable;

/**
 * A running count carried from a batch job to its result step.
 */
public final class SaveCounter implements Serializable {
    public int count;
}
