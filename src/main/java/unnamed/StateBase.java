package unnamed;

/**
 * Base of the states such as {@link IdleState}.
 */
public abstract class StateBase {
}
