/*
 * Maps one virtual web origin onto the app's asset folder for a WebView. handle checks the scheme,
 * the host and the /assets/ prefix, strips the prefix, and opens the rest through the Context held
 * inside handler's nested holder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves https://appassets.androidplatform.net/assets/&lt;path&gt; from the app's assets. Any other
 * URL gives null, so the WebView loads it itself; a missing asset gives an empty response.
 */
public final class PathRoute {
    public final TypedHolder handler;

    public PathRoute(TypedHolder handler) {
        this.handler = handler;
    }

    public WebResourceResponse handle(Uri uri) {
        String path = uri.getPath();
        if (!"https".equals(uri.getScheme()) || !"appassets.androidplatform.net".equals(uri.getAuthority()) || path == null
                || !path.startsWith("/assets/")) {
            return null;
        }
        // For .../assets/www/index.html the asset path is www/index.html.
        String suffix = path.substring("/assets/".length());
        try {
            InputStream in = ((Context) ((TypedHolder) handler.value).value).getAssets().open(suffix);
            return new WebResourceResponse(TypedHolder.mimeTypeFor(suffix), null, in);
        } catch (IOException e) {
            // Returns a response with no data rather than null, so the WebView does not go on to
            // fetch the URL itself.
            return new WebResourceResponse(null, null, null);
        }
    }
}
