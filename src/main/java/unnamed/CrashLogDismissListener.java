/*
 * Dialog click handler that deletes the saved crash log file from the activity's private files
 * directory, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.evletra.docscanner.MainActivity;

import java.io.File;

public final class CrashLogDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CrashLogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        try {
            // File.delete returns false when the file is absent; that result and any thrown error
            // are ignored, so dismissing never fails.
            new File(this.activity.getFilesDir(), "last-crash.txt").delete();
        } catch (Throwable ignored) {
        }
    }
}
