/*
 * Adapts ScrollFeedbackListener calls to a platform ScrollFeedbackProvider created once for the
 * given NestedScrollView, passing every argument through unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/** Forwards scroll feedback to the framework {@link ScrollFeedbackProvider}. */
public final class ScrollFeedbackWrapper implements ScrollFeedbackListener {

    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(NestedScrollView scrollView) {
        // The provider stays bound to this scroll view for the wrapper's lifetime.
        this.provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }
}
