package unnamed;

/**
 * Settings of the service backends; defaults holds the settings in force.
 */
public final class ServiceConfig {
    public static final ServiceConfig defaults = new ServiceConfig();
}
