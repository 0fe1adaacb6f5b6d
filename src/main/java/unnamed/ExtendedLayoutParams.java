/*
 * Margin layout params with two extra int fields, order and position, both 0 unless set. The
 * constructor that takes another ExtendedLayoutParams copies its margins and its position.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {

    public int order;

    public int position;

    public ExtendedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(ExtendedLayoutParams layoutParams) {
        super(layoutParams);
        this.position = 0;
        this.position = layoutParams.position;
    }

    /**
     * A plain ViewGroup.LayoutParams source supplies only what the base class copies; position
     * starts at 0.
     */
    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.position = 0;
    }
}
