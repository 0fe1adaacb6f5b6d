/*
 * Calls the activity's reveal() when the WebView reports a visual state ready.
 */
package unnamed;

import android.webkit.WebView;

import com.evletra.docscanner.MainActivity;

/** Reveals the page once the WebView has drawn it. */
public final class VisualStateListener extends WebView.VisualStateCallback {
    public final MainActivity activity;

    public VisualStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(long requestId) {
        // requestId is ignored, so every completed request triggers reveal.
        activity.reveal();
    }
}
