/*
 * Holds one public, mutable State reference, null until something assigns it.
 */
package unnamed;

public final class StateHolder {
    public State state;
}
