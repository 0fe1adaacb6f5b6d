package unnamed;

/**
 * A module of the transport runtime.
 */
public final class TransportModule {
}
