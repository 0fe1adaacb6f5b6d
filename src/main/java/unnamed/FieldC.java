package unnamed;

/**
 * The value a SixFieldHolder keeps in fieldC.
 */
public final class FieldC {
}
