package unnamed;

/**
 * What a {@link TargetReleaseCallback} releases.
 */
public final class ReleaseTarget {
}
