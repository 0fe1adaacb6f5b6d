package unnamed;

/**
 * Base of the classes that hold flags.
 */
public abstract class FlagSupport {
}
