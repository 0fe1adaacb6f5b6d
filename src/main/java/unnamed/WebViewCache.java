/*
 * A static WeakHashMap, so each entry drops once its key is collected.
 */
package unnamed;

import java.util.WeakHashMap;

/** Per-WebView values kept while the WebView lives. */
public final class WebViewCache {
    public static final WeakHashMap cache = new WeakHashMap();

    private WebViewCache() {
    }
}
