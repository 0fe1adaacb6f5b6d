package unnamed;

/**
 * The value a SixFieldHolder keeps in fieldA.
 */
public final class FieldA {
}
