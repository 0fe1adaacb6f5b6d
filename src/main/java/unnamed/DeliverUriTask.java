package unnamed;

import android.net.Uri;

import com.evletra.docscanner.MainActivity;

public final class DeliverUriTask implements Supplier {
    public final String token;
    public final int pageIndex;
    public final String callbackId;
    public final WebBridge owner;
    public final String format;

    public DeliverUriTask(int pageIndex, WebBridge owner, String callbackId, String token, String format) {
        this.pageIndex = pageIndex;
        this.owner = owner;
        this.callbackId = callbackId;
        this.token = token;
        this.format = format;
    }

    /**
     * The Uri is looked up by token when this runs, not at construction. If it is missing, the
     * callback is resolved with problem=gone.
     */
    @Override
    public final Object get() {
        MainActivity mainActivity = this.owner.activity;
        Uri uri = (Uri) mainActivity.sourceUris.get(this.token);
        if (uri == null) {
            ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
        } else {
            // The export runs on the I/O executor, and get() returns before it finishes.
            mainActivity.ioExecutor.execute(new PdfExportTask(this.format, mainActivity, uri, this.pageIndex, this.callbackId));
        }
        return UnitValue.INSTANCE;
    }
}
