// Stands in for Chromium's org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
// (the WebView APK's support-library boundary), which no served package carries. The app only
// names the type.
package org.chromium.support_lib_boundary;

/**
 * Declares no methods here, unlike Chromium's interface, which declares conversion methods.
 */
public interface WebkitToCompatConverterBoundaryInterface {
}
