package unnamed;

import android.graphics.Color;

/** The navigation bar's default scrims, and the styler chosen for this API level. */
public final class EdgeToEdgeConfig {
    public static final int lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static EdgeToEdgeBase impl;

    private EdgeToEdgeConfig() {
    }
}
