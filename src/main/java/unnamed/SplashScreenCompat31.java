package unnamed;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import com.evletra.docscanner.MainActivity;

/**
 * The splash screen from API 31: the platform shows it; this keeps it while keepCondition says
 * so and hands its view to the exit callback.
 */
public final class SplashScreenCompat31 extends SplashScreenCompat {
    /**
     * Whether the window fitted the system bars while the splash showed; SplashExitListener
     * restores it below API 33.
     */
    public boolean decorFitsSystemWindows = true;

    public SplashScreenCompat31(MainActivity activity) {
        super(activity);
    }

    @Override
    public void install() {
        setPostSplashTheme(activity.getTheme(), new TypedValue());
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof SplashScreenView) {
                    // A splash view that consumes the insets means the decor fits the system
                    // windows.
                    WindowInsets insets = new WindowInsets.Builder().build();
                    Rect local = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                    decorFitsSystemWindows = !(insets == child.getRootView().computeSystemWindowInsets(insets, local) && local.isEmpty());
                    decor.setOnHierarchyChangeListener(null);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public void setKeepCondition(TapGate condition) {
        keepCondition = condition;
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, content, 1));
    }

    @Override
    public void setExitListener(ExitCallback listener) {
        activity.getSplashScreen().setOnExitAnimationListener(new SplashExitListener(this, listener));
    }
}
