package unnamed;

/**
 * A fixed set of option values; TypedHolder.EMPTY has every one unset.
 */
public final class Settings {
    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    public final int offset;
    public final int limit;

    public Settings(int mode, boolean enabled, boolean visible, int offset, int limit) {
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
        this.offset = offset;
        this.limit = limit;
    }
}
