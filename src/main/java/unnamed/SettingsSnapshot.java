/*
 * Copies eleven values from a SettingsBuilder into final public fields, so the snapshot's
 * assignments cannot change after construction; each field is a reference type and may hold null
 * as the builder left it.
 */
package unnamed;

public final class SettingsSnapshot {

    public final Boolean enabled;

    public final String name;

    public final Boolean visible;

    public final String description;

    public final Integer offset;

    public final String tag;

    public final String category;

    public final Integer mode;

    public final String type;

    public final Boolean limit;

    public final Level level;

    /**
     * builder.level is cast to Level, so a non-null value of another type throws
     * ClassCastException here.
     */
    public SettingsSnapshot(SettingsBuilder builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.type = builder.type;
        this.category = builder.category;
        this.level = (Level) builder.level;
        this.tag = builder.tag;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.mode = builder.mode;
    }
}
