package unnamed;

/**
 * A state, as {@link StateHolder} holds it.
 */
public abstract class State {
}
