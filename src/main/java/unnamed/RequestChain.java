/*
 * Passes a resource request's uri to each route in list order and returns the first non-null
 * response. The result is null when no route answers or the list is empty.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.List;

/** Asks each route in turn; the first response wins. */
public final class RequestChain {
    public final int flags;
    public final List routes;

    public RequestChain(int flags, List routes) {
        this.flags = flags;
        this.routes = routes;
    }

    public WebResourceResponse intercept(Uri uri) {
        for (Object route : routes) {
            // Every element must be a PathRoute, or the cast throws.
            WebResourceResponse response = ((PathRoute) route).handle(uri);
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
