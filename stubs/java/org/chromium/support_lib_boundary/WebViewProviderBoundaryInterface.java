// Stands in for Chromium's org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
// (the WebView APK's support-library boundary), which no served package carries. Only the method
// the app calls is declared.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderBoundaryInterface {
    /** Returns the provider's handle for the added script. */
    InvocationHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules);
}
