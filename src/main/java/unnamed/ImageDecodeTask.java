package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import com.evletra.docscanner.MainActivity;

import java.io.ByteArrayOutputStream;

/**
 * Decodes a picked image off the UI thread, no longer than maxSize on its longest side, and hands
 * it to the page as a JPEG data URL (null when the image cannot be read).
 */
public final class ImageDecodeTask implements Runnable {
    public final MainActivity activity;
    public final Uri uri;
    public final int maxSize;
    public final String callbackId;

    public ImageDecodeTask(MainActivity activity, Uri uri, int maxSize, String callbackId) {
        this.activity = activity;
        this.uri = uri;
        this.maxSize = maxSize;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        String dataUrl = null;
        Bitmap bitmap = ImageUtils.decodeScaledBitmap(mainActivity, this.uri, this.maxSize);
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // NO_WRAP keeps the URL on one line.
            dataUrl = "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
        mainActivity.runOnUiThread(new ReportErrorTask(dataUrl, mainActivity, this.callbackId, 0));
    }
}
