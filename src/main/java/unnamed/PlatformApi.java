package unnamed;

/**
 * The platform calls that differ between SDK levels.
 */
public class PlatformApi {
}
