/*
 * Handles a WebView's browser-chrome callbacks for the main activity. Console messages are taken
 * as handled. A file-chooser request stores its callback on the activity and launches the
 * activity's visual-media picker for images and video. Any throwable while launching is wrapped as
 * a Failure. The stored callback is then dropped and false is returned.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evletra.docscanner.MainActivity;

public final class ScannerChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ScannerChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks the message as handled, so WebView does not log it itself.
        consoleMessage.getClass();
        return true;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
        // These getClass calls reject null arguments with NullPointerException before any state
        // changes.
        webView.getClass();
        valueCallback.getClass();
        fileChooserParams.getClass();
        MainActivity mainActivity = this.activity;
        // An earlier chooser request that is still open gets an empty answer.
        ValueCallback previousCallback = mainActivity.fileChooserCallback;
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        // The activity keeps the callback so the picker's result can be delivered to it later.
        mainActivity.fileChooserCallback = valueCallback;
        Object outcome = Boolean.TRUE;
        try {
            ScannerHandle scannerHandle = this.activity.pickVisualMedia;
            // A missing picker counts as a failure: the throw inside the try is caught and wrapped
            // below.
            if (scannerHandle == null) {
                Checks.throwUninitialized("pickVisualMedia");
                throw null;
            }
            // The picker is asked for both images and video.
            scannerHandle.launch(MediaRequests.imageAndVideo());
        } catch (Throwable th) {
            outcome = new Failure(th);
        }
        // On failure the stored callback is cleared, and returning false tells WebView that no
        // chooser was shown.
        if (Result.exceptionOrNull(outcome) != null) {
            this.activity.fileChooserCallback = null;
            outcome = Boolean.FALSE;
        }
        return ((Boolean) outcome).booleanValue();
    }
}
