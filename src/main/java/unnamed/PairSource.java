/*
 * Serves either as a plain holder of a source value with an optional kind, or as the splash
 * overlay of an activity. For the splash, one FrameLayout covering the full window is made on
 * first use, added over the window's root view by showSplash and taken off by removeSplash. Every
 * method shares that one view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evletra.docscanner.MainActivity;

/**
 * One holder under several uses: the splash view of an activity, and a typed value built from a
 * source object (a request, a logging payload, a text view).
 */
public class PairSource {
    public MainActivity activity;
    public Object type;
    public Object value;
    /** The splash view below API 31, made on first use. */
    public FrameLayout splashContainer;

    public PairSource(MainActivity activity) {
        this.activity = activity;
    }

    public PairSource(Object source) {
        this.value = source;
    }

    public PairSource(Object source, int kind) {
        // kind is boxed into an Integer.
        this.type = kind;
        this.value = source;
    }

    /**
     * Creates the splash view; SplashScreenController makes this a no-op, the platform showing
     * its own.
     */
    public void install() {
        showSplash();
    }

    /** Lays the splash view over the whole window, hiding the content until removeSplash. */
    public void showSplash() {
        ((ViewGroup) activity.findViewById(android.R.id.content).getRootView()).addView(getContainerView());
    }

    public View view() {
        return getContainerView();
    }

    public void removeSplash() {
        View splash = getContainerView();
        // Only detaches the view when it is attached, so calling this twice, or before showSplash,
        // does nothing.
        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
    }

    public ViewGroup getContainerView() {
        if (splashContainer == null) {
            // Made once, with the activity as its context, and set to fill its parent in both
            // directions. Later calls return the same view. A second showSplash without a
            // removeSplash in between would therefore add a view that already has a parent, which
            // ViewGroup rejects.
            splashContainer = new FrameLayout(activity);
            splashContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return splashContainer;
    }
}
