// Stands in for Chromium's org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
// (the WebView APK's support-library boundary), which no served package carries. Only the methods
// the app calls are declared; the WebView provider answers them through a dynamic proxy.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webview);

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
