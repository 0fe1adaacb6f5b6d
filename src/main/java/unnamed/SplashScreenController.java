/*
 * Controls a platform SplashScreenView for MainActivity. splashView must be assigned before
 * removeSplash or getContainerView is called; otherwise both fail through
 * Checks.throwUninitialized. Removing the splash also reapplies the activity theme to the decor
 * view on releases below Android 13, and showSplash does nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.evletra.docscanner.MainActivity;

public final class SplashScreenController extends PairSource {
    public SplashScreenController(MainActivity mainActivity) {
        super(mainActivity);
    }

    public SplashScreenView splashView;

    @Override
    public final void removeSplash() {
        MainActivity activity = this.activity;
        SplashScreenView platformView = this.splashView;
        if (platformView == null) {
            Checks.throwUninitialized("platformView");
            throw null;
        }
        platformView.remove();
        // The view is removed first, and only then is the theme applied to the decor view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Resources.Theme theme = activity.getTheme();
            theme.getClass();
            View view = activity.getWindow().getDecorView();
            view.getClass();
            SplashThemes.applyToRoot(theme, view, new TypedValue());
        }
    }

    @Override
    public final void showSplash() {
    }

    @Override
    public final ViewGroup getContainerView() {
        // The splash view itself serves as the container.
        SplashScreenView platformView = this.splashView;
        if (platformView != null) {
            return platformView;
        }
        Checks.throwUninitialized("platformView");
        throw null;
    }
}
