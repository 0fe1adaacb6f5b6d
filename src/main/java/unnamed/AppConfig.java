package unnamed;

/**
 * The settings a {@link ResultHolder} was made with.
 */
public final class AppConfig {
}
