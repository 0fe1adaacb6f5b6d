/*
 * Maps a Request to a result value.
 */
package unnamed;

/**
 * Gives a value for a request.
 */
public interface ValueFunction {
    Object apply(Request request);
}
