package unnamed;

import android.net.Uri;

import com.evletra.docscanner.MainActivity;

public final class DeliverUriTask implements Supplier {
    public final String key;
    public final int mode;
    public final String name;
    public final WebBridge owner;
    public final String tag;

    public DeliverUriTask(int mode, WebBridge owner, String name, String key, String tag) {
        this.mode = mode;
        this.owner = owner;
        this.name = name;
        this.key = key;
        this.tag = tag;
    }

    /**
     * The Uri is looked up by key when this runs, not at construction. If it is missing, request
     * name is resolved with problem=gone.
     */
    @Override
    public final Object get() {
        MainActivity mainActivity = this.owner.activity;
        Uri uri = (Uri) mainActivity.sourceUris.get(this.key);
        String callbackId = this.name;
        if (uri == null) {
            ReflectUtils.reportError("problem", "gone", mainActivity, callbackId);
        } else {
            // The export runs on the I/O executor, and get() returns before it finishes.
            mainActivity.ioExecutor.execute(new PdfExportTask(this.tag, mainActivity, uri, this.mode, callbackId));
        }
        return UnitValue.INSTANCE;
    }
}
