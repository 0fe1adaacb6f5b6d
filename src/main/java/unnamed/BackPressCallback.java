/*
 * On a press it reads the activity's WebView, so web must be set before the first back press
 * reaches this callback.
 */
package unnamed;

import android.webkit.WebView;

import com.evletra.docscanner.MainActivity;

/** Back goes back in the page history while there is one, and otherwise closes the activity. */
public final class BackPressCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void handleOnBackPressed() {
        WebView web = activity.web;
        if (web.canGoBack()) {
            web.goBack();
        } else {
            activity.finish();
        }
    }
}
