/*
 * Three levels; by ordinal DEFAULT is 0 and HIGHEST 2.
 */
package unnamed;

/**
 * How urgently a transport sends its events.
 */
public enum TransportPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
