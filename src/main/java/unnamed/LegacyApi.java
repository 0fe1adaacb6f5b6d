package unnamed;

/**
 * The platform calls below SDK 34.
 */
public final class LegacyApi extends PlatformApi {
}
