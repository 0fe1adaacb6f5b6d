/*
 * isSupported(String) scans FeatureFlag.REGISTRY for a flag with that name and answers true when
 * its isSupported() or isEnabled() holds.
 */
package unnamed;

import android.os.Build;

/** Whether the framework or the installed WebView supports a named feature. */
public final class WebFeatures {
    public static final FeatureFlag OFF_SCREEN_PRERASTER = new FeatureFlag("OFF_SCREEN_PRERASTER", "OFF_SCREEN_PRERASTER") {
        @Override
        public boolean isSupported() {
            // The framework offers this from API 23 (M) onward.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }
    };
    /** Only the WebView APK can add scripts at document start. */
    public static final FeatureFlag DOCUMENT_START_SCRIPT = new FeatureFlag("DOCUMENT_START_SCRIPT", "DOCUMENT_START_SCRIPT:1") {
        @Override
        public boolean isSupported() {
            return false;
        }
    };

    private WebFeatures() {
    }

    public static boolean isSupported(String name) {
        // An unknown name gives false, and the first matching flag that passes returns true.
        for (Object entry : FeatureFlag.REGISTRY) {
            FeatureFlag flag = (FeatureFlag) entry;
            // For DOCUMENT_START_SCRIPT only isEnabled() can pass, since its isSupported() is
            // always false.
            if (flag.name.equals(name) && (flag.isSupported() || flag.isEnabled())) {
                return true;
            }
        }
        return false;
    }
}
