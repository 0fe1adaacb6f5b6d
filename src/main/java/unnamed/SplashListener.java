package unnamed;

import com.evletra.docscanner.MainActivity;

/** Removes the splash view as soon as it may go. */
public final class SplashListener implements ExitCallback {
    public final MainActivity activity;

    public SplashListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit(TypedHolder provider) {
        ((PairSource) provider.value).removeSplash();
    }
}
