package unnamed;

/**
 * A request that a {@link ValueFunction} answers.
 */
public final class Request {
}
