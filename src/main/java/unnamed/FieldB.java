package unnamed;

/**
 * The value a SixFieldHolder keeps in fieldB.
 */
public final class FieldB {
}
