package unnamed;

/**
 * An Encoder subtype that adds no members; the binder classes implement it.
 */
public interface Converter extends Encoder {
}
