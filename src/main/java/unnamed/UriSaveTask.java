/*
 * Describes a URI in two hops: ScanBatchTask finds the MIME type and builds the description on the
 * current thread, then an ActionTask carries both with the callback id onto the UI thread.
 */
package unnamed;

import android.net.Uri;

import com.evletra.docscanner.MainActivity;

/**
 * Describes one picked or captured file off the UI thread (kind 0 any file, kind 1 an image);
 * ActionTask mode 3 then gives it a "src" token and answers the page.
 */
public final class UriSaveTask implements Runnable {
    public final MainActivity activity;
    public final Uri uri;
    public final String callbackId;
    public final int kind;

    public UriSaveTask(MainActivity activity, Uri uri, String callbackId, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.callbackId = callbackId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // The MIME type is found first because describe takes it as input and ActionTask receives
        // it too, so both use the same value.
        String mime = ScanBatchTask.mimeOf(mainActivity, this.uri, this.kind);
        mainActivity.runOnUiThread(new ActionTask(ScanBatchTask.describe(mainActivity, this.uri, mime), mainActivity, this.callbackId, this.uri, mime, 3));
    }
}
