// Host part of the WebView, which Robolectric does not run: keeps every script the app evaluates on the
// page, with the uptime it ran at, so the start console and the tests can read what the page receives.
package host;

import android.os.SystemClock;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    public final List<String> scripts = new ArrayList<>();
    public final List<Long> times = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        times.add(SystemClock.uptimeMillis());
        super.evaluateJavascript(script, callback);
    }
}
