package unnamed;

/**
 * The value a SixFieldHolder keeps in fieldF.
 */
public final class FieldF {
}
