/*
 * Fields are set directly and build returns the same object, so later changes to the builder also
 * change any call description already handed out.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Describes one call to a Play services API: the features it needs, its method key for logging,
 * and the call itself, run with the connected client and the task source it completes.
 */
public final class ApiCallBuilder {
    public Feature[] features;
    public int methodKey;
    public boolean autoResolveMissingFeatures;
    public PairConsumer call;

    /** The builder is itself the call's description. */
    public final ApiCallBuilder build() {
        return this;
    }
}
