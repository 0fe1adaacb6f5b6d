/*
 * Defines the algorithmic darkening feature flag. It reports support only from API 33 (TIRAMISU)
 * onward. It reports itself enabled when the base flag check passes and, on devices below API 29,
 * only if the current WebView package also has a version name whose leading number is high enough.
 * The two checks are independent: isEnabled does not consult isSupported.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlag {
    public final Pattern VERSION_PATTERN = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public final boolean isEnabled() {
        boolean enabled = super.isEnabled();
        // Below API 29, an enabled flag also needs a recent enough WebView package.
        if (enabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WeakHashMap cache = WebViewCache.cache;
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            // With no current WebView package installed, the flag reads as disabled even though it
            // is set.
            if (packageInfo == null) {
                return false;
            }
            // Requires a WebView whose major version is at least 105.
            Matcher matcher = this.VERSION_PATTERN.matcher(packageInfo.versionName);
            // The parsed number is only the leading digits, so a version name of "104.0.5112.97"
            // parses as 104 and fails the threshold. A name with no leading digits fails find()
            // and yields false.
            return matcher.find() && Integer.parseInt(packageInfo.versionName.substring(matcher.start(),
                    matcher.end())) >= 0x69;
        }
        return enabled;
    }
}
