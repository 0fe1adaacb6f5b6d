/*
 * Four entry points into the WebView provider's boundary interfaces: a provider for each WebView,
 * a converter, the statics object and the names of the supported features.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The WebView APK's provider factory, as TypedHolder adapts it. */
public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webview);

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();
}
