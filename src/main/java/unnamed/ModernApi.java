package unnamed;

/**
 * The platform calls from SDK 34 on.
 */
public final class ModernApi extends PlatformApi {
}
