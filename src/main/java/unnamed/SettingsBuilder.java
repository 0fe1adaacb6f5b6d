package unnamed;

/**
 * The values a SettingsSnapshot is copied from; unset ones stay null.
 */
public final class SettingsBuilder {
    public String name;
    public String description;
    public String type;
    public String category;
    public Object level;
    public String tag;
    public Boolean enabled;
    public Boolean visible;
    public Boolean limit;
    public Integer offset;
    public Integer mode;
}
