/*
 * Each static method forwards one call unchanged and adds no null handling, so callers must check
 * the SDK level first.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/**
 * The API 28 text and icon calls, kept apart so older versions never load them.
 */
public final class TextLayoutCompat {
    private TextLayoutCompat() {
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] getDigits(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    /**
     * The icon arrives as an Object so callers need not name Icon; any other type throws
     * ClassCastException.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }
}
