/*
 * Holds a single process-wide LibraryCache in a mutable static field.
 */
package unnamed;

public abstract class SharedHandlerHolder {
    public static LibraryCache handler;
}
