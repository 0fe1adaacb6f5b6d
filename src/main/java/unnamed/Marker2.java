package unnamed;

/**
 * A marker type with no members, passed on by {@link BaseEntry}.
 */
public interface Marker2 {
}
