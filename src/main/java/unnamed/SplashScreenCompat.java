package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evletra.docscanner.MainActivity;
import com.evletra.docscanner.noads.R;

/**
 * The splash screen below API 31: a view of its own over the window, kept while keepCondition
 * says so, handed to the exit callback once it may go.
 */
public class SplashScreenCompat {
    public final MainActivity activity;
    public TapGate keepCondition;
    /** The splash view provider, set when it laid out while the splash had to stay. */
    public TypedHolder deliveryCallback;
    public ExitCallback pendingAnimation;
    public int backgroundColor;
    public Drawable icon;

    public SplashScreenCompat(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the splash attributes of the starting theme, then switches to the post-splash
     * theme.
     */
    public void install() {
        TypedValue value = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        if (theme.resolveAttribute(R.attr.splashScreenBackground, value, true)) {
            backgroundColor = value.data;
        }
        if (theme.resolveAttribute(R.attr.splashScreenIcon, value, true) && value.resourceId != 0) {
            icon = activity.getDrawable(value.resourceId);
        }
        setPostSplashTheme(theme, value);
    }

    public final void setPostSplashTheme(Resources.Theme theme, TypedValue value) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }

    public void setKeepCondition(TapGate condition) {
        keepCondition = condition;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, content, 0));
    }

    /**
     * Builds the splash view; once it has laid out, the exit runs at once if the splash may go,
     * or else waits for PreDrawListener.
     */
    public void setExitListener(ExitCallback listener) {
        pendingAnimation = listener;
        final TypedHolder provider = new TypedHolder(activity, 16);
        FrameLayout view = (FrameLayout) ((PairSource) provider.value).view();
        view.setBackgroundColor(backgroundColor);
        if (icon != null) {
            ImageView iconView = new ImageView(activity);
            iconView.setImageDrawable(icon);
            view.addView(iconView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!v.isAttachedToWindow()) {
                    return;
                }
                v.removeOnLayoutChangeListener(this);
                if (!keepCondition.shouldKeep()) {
                    ExitCallback animation = pendingAnimation;
                    if (animation != null) {
                        pendingAnimation = null;
                        v.postOnAnimation(new AnimationRunnable(provider, animation, 4));
                    }
                } else {
                    deliveryCallback = provider;
                }
            }
        });
    }
}
