/*
 * Holds a fixed config plus a spec and callback that may be set later; both are volatile so other
 * threads see the updates.
 */
package unnamed;

public final class ResultHolder {
    public final AppConfig config;
    public volatile RequestSpec spec;
    public volatile ResultCallback callback;

    public ResultHolder(AppConfig config) {
        this.config = config;
    }
}
