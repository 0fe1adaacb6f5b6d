package unnamed;

/**
 * What an aggregated timestamp is counted under (the options a detection ran with).
 */
public final class EventKey {
}
