/*
 * One boolean answer: true while the splash must stay up.
 */
package unnamed;

/** True while the splash has to stay. */
public interface TapGate {
    boolean shouldKeep();
}
