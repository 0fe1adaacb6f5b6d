/*
 * Stateless singleton state, shared through INSTANCE, that prints as Idle().
 */
package unnamed;

public final class IdleState extends StateBase {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
