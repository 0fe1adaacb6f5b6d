package unnamed;

/**
 * Marks a type that provides flags.
 */
public interface FlagProvider {
}
