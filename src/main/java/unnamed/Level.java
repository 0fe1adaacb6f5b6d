package unnamed;

/**
 * The level a SettingsSnapshot carries.
 */
public final class Level {
}
