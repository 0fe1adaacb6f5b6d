package unnamed;

/**
 * The configuration a detector request is built from.
 */
public final class ScanConfig {
}
