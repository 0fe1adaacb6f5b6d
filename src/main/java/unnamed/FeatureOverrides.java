package unnamed;

import java.util.Arrays;
import java.util.HashSet;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * The WebView APK's provider factory and the features it names, loaded once. A WebView without
 * the support-library glue (as under a test host) leaves FACTORY null and ENABLED empty.
 */
public final class FeatureOverrides {
    public static final TypedHolder FACTORY = loadFactory();
    public static final HashSet ENABLED = loadFeatures();

    private FeatureOverrides() {
    }

    private static TypedHolder loadFactory() {
        try {
            return new TypedHolder(20, ReflectionProxy.castTo(WebViewProviderFactoryBoundaryInterface.class,
                    WebViewProviderLoader.getWebViewProviderFactory()));
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static HashSet loadFeatures() {
        try {
            return new HashSet(Arrays.asList(FACTORY.getSupportedFeatures()));
        } catch (Throwable ignored) {
            return new HashSet();
        }
    }
}
