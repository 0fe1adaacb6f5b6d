/*
 * Provides a bit test and one shared empty ClipData made when the class loads. check(0x6, 0x2) is
 * true; check(0x2, 0x6) is false because bit 0x4 is missing.
 */
package unnamed;

import android.content.ClipData;

/**
 * Flag tests for building a PendingIntent, and the empty clip that fills an unset clip slot.
 */
public final class PendingFlags {
    public static final ClipData EMPTY_CLIP = new ClipData("", new String[0], new ClipData.Item(""));

    private PendingFlags() {
    }

    /** True when every bit of bit is set in flags. */
    public static boolean check(int flags, int bit) {
        return (flags & bit) == bit;
    }
}
