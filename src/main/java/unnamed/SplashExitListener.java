/*
 * Handles the end of the platform splash screen: below API 33 it first restores the window's
 * system bar styling from the activity theme, then gives the exit callback a splash controller
 * that holds the exiting view.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.evletra.docscanner.MainActivity;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
	public final SplashScreenCompat31 host;
	public final ExitCallback callback;

	public SplashExitListener(SplashScreenCompat31 host, ExitCallback callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public final void onSplashScreenExit(SplashScreenView view) {
		SplashScreenCompat31 host = this.host;
		MainActivity activity = host.activity;
		ExitCallback exitCallback = this.callback;
		// From API 33 on the window is left as it is; below that, bar colors, the bar-background
		// flag and the decor-fits setting are taken again from the theme and from the host.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			TypedValue value = new TypedValue();
			Resources.Theme theme = activity.getTheme();
			Window win = activity.getWindow();
			if (theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) {
				win.setStatusBarColor(value.data);
			}

			if (theme.resolveAttribute(android.R.attr.navigationBarColor, value, true)) {
				win.setNavigationBarColor(value.data);
			}

			if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, value, true)) {
				// The attribute is a boolean, so nonzero data means true and adds the flag, and
				// zero clears it.
				if (value.data != 0) {
					win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				} else {
					win.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				}
			}

			ViewGroup decorView = (ViewGroup) win.getDecorView();
			SplashThemes.applyToRoot(theme, decorView, value);
			decorView.setOnHierarchyChangeListener(null);
			win.setDecorFitsSystemWindows(host.decorFitsSystemWindows);
		}

		// Kind 16 takes the default constructor branch, which installs a SplashScreenController
		// because this listener only runs on API 31 or later; the cast below relies on that.
		TypedHolder holder = new TypedHolder(activity, 16);
		((SplashScreenController) holder.value).splashView = view;
		exitCallback.onExit(holder);
	}
}
