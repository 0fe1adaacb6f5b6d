/*
 * A pre-draw listener that holds off drawing a view while a splash-screen host's keep condition is
 * true. mode picks the host type: 0 treats the owner as SplashScreenCompat, and any other value
 * casts it to SplashScreenCompat31. When the condition clears, the listener unregisters itself. In
 * mode 0 it then hands a pending exit animation, if any, to the delivery callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Chosen at construction and never changed, so each instance always takes the same branch.
     */
    public final int mode;
    public final SplashScreenCompat owner;
    public final View view;

    public PreDrawListener(SplashScreenCompat owner, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    // Holds back drawing while the host is busy; afterwards the listener removes itself.
    @Override
    public final boolean onPreDraw() {
        boolean proceed = true;
        View view = this.view;
        SplashScreenCompat owner = this.owner;
        // Mode 0 uses the host directly. Any other mode casts it to SplashScreenCompat31, so a
        // mismatched owner throws ClassCastException.
        switch (this.mode) {
            case 0:
                // Returning false cancels the current draw pass, so the listener runs again before
                // the next frame.
                if (owner.keepCondition.shouldKeep()) {
                    proceed = false;
                } else {
                    // The listener is removed first so the exit-animation step below runs at most
                    // once per listener.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    TypedHolder callback = owner.deliveryCallback;
                    if (callback != null) {
                        ExitCallback animation = owner.pendingAnimation;
                        // The animation is only posted when both a callback and a pending
                        // animation exist.
                        if (animation != null) {
                            // The pending animation is cleared before posting, so a later pass
                            // cannot post it again.
                            owner.pendingAnimation = null;
                            ((PairSource) callback.value).view().postOnAnimation(new AnimationRunnable(callback, animation, 4));
                        }
                    }
                }
                return proceed;
            default:
                // This branch only removes the listener; it does no exit-animation delivery.
                if (((SplashScreenCompat31) owner).keepCondition.shouldKeep()) {
                    proceed = false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return proceed;
        }
    }
}
