/*
 * One boolean answer: whether a theme feature is available.
 */
package unnamed;

/** Whether a theme feature is available. */
public interface ThemeChecker {
    boolean isAvailable();
}
