/*
 * Immutable pixel insets for each side, built directly or copied from a platform Insets value.
 */
package unnamed;

import android.graphics.Insets;

/** Insets in pixels on each side. */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the four public side fields into a new object that holds its own int values.
     */
    public static InsetValues toCompatInsets(Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
