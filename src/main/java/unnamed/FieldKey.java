package unnamed;

/**
 * Names a field that a ValueWriter writes.
 */
public final class FieldKey {
}
