/*
 * Runs on a request from the web bridge and starts decoding a stored source image on the
 * activity's IO executor. The size limit is clamped first. The URI is looked up by key, and a
 * missing URI is reported as an error together with the request's message.
 */
package unnamed;

import android.net.Uri;

import com.evletra.docscanner.MainActivity;

public final class UiImageTask implements Supplier {
    public final String message;
    public final WebBridge owner;
    public final int maxSize;
    public final String uriKey;

    public UiImageTask(WebBridge owner, String message, String uriKey, int maxSize) {
        this.owner = owner;
        this.message = message;
        this.uriKey = uriKey;
        this.maxSize = maxSize;
    }

    @Override
    public final Object get() {
        MainActivity mainActivity = this.owner.activity;
        // Sizes are clamped to 64 to 3000: 5000 becomes 3000, and 10 becomes 64.
        int clampedSize = RangeUtils.coerceIn(this.maxSize, 64, 3000);
        Uri uri = (Uri) mainActivity.sourceUris.get(this.uriKey);
        String message = this.message;
        // A key with no stored URI is reported back with "problem" and "gone" plus the message,
        // and nothing is decoded.
        if (uri == null) {
            ReflectUtils.reportError("problem", "gone", mainActivity, message);
        } else {
            // Decoding happens off this thread; this call only queues the work.
            mainActivity.ioExecutor.execute(new ImageDecodeTask(mainActivity, uri, clampedSize, message));
        }
        // The same unit value is returned whether decoding was queued or an error was reported.
        return UnitValue.INSTANCE;
    }
}
