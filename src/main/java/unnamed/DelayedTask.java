/*
 * Each instance does one fixed step, chosen by kind when it runs. Every kind other than 0, 1 and 2
 * takes the crash-log branch, not just 3.
 */
package unnamed;

import android.app.AlertDialog;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A step of the start, posted on the WebView: kinds 0 (the safety net after onCreate) and 1
 * (after a page loaded) reveal the page, kind 2 pushes the insets to it, and kind 3 shows the
 * log of the last crash, when CrashHandler left one.
 */
public final class DelayedTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DelayedTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 can both arrive, so reveal may be called twice.
                activity.reveal();
                return;
            case 2:
                activity.pushInsetsToPage();
                return;
            default: {
                File log = new File(activity.getFilesDir(), "last-crash.txt");
                // No file means no log was left, so nothing is shown.
                if (!log.exists()) {
                    return;
                }
                String text;
                try {
                    text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // A read failure is shown in place of the log, so the dialog still appears.
                    text = String.valueOf(e);
                }
                // The message is the whole file, with no length limit.
                new AlertDialog.Builder(activity).setTitle("The app stopped last time").setMessage(text)
                        .setPositiveButton(android.R.string.ok, new CrashLogDismissListener(activity)).show();
            }
        }
    }
}
