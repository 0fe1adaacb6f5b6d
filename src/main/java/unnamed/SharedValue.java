package unnamed;

/**
 * A value shared by the whole process, as {@link ConstantsHolder} holds it.
 */
public final class SharedValue {
}
