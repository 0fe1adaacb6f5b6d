package unnamed;

/**
 * The type part of a {@link PairKey}.
 */
public final class KeyType {
}
