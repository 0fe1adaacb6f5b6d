/*
 * Callback for a nested scroll step on a NestedScrollView, with consumed and unconsumed distances.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollCallback extends NestedScrollBase {
    void onNestedScroll(NestedScrollView scrollView, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
