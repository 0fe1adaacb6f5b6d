package unnamed;

import android.os.Build;

/**
 * The SDK level the app runs on.
 */
public final class SdkInfo {
    private SdkInfo() {
    }

    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
