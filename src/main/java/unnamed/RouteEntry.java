/*
 * An immutable holder for one path handler, fixed at construction.
 */
package unnamed;

/** One path handler to be matched under the asset origin. */
public final class RouteEntry {
    public final TypedHolder handler;

    public RouteEntry(TypedHolder handler) {
        this.handler = handler;
    }
}
