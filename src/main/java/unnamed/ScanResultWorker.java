/*
 * Converts the scanner screen's result code and intent into an ActivityResultRecord. On success it
 * collects the page uris from the clip data and wraps them in a ScanningResult.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

/**
 * Turns the Play services document scanner's answer into the result the app reads. That screen
 * returns its pages as the ClipData of its result, one JPEG Uri each; they become the
 * ScanningResult under "extra_scanning_result".
 */
public final class ScanResultWorker {
    public TaskCompletionSource pendingSource;

    public ScanResultWorker(Context context) {
    }

    public final ActivityResultRecord process(int resultCode, Intent data) {
        // A cancelled or empty answer keeps its code but drops its data, so callers find no
        // scanning-result extra.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new ActivityResultRecord(resultCode, null);
        }
        ArrayList<Uri> pages = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Missing clip data yields an empty page list, not null. Pages keep clip order.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                pages.add(clip.getItemAt(i).getUri());
            }
        }
        // A fresh intent carries only the wrapped pages; none of the scanner's other extras are
        // copied.
        Intent result = new Intent().putExtra("extra_scanning_result", new ScanningResult(pages));
        return new ActivityResultRecord(resultCode, result);
    }
}
