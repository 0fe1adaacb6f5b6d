package unnamed;

/**
 * The value a SixFieldHolder keeps in fieldE.
 */
public final class FieldE {
}
