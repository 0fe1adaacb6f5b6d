package unnamed;

/**
 * The value a SixFieldHolder keeps in fieldD.
 */
public final class FieldD {
}
