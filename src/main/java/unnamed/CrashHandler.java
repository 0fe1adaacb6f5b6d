/*
 * Stands in for a thread's uncaught exception handler: it writes the trace first, then passes the
 * exception to the previous handler. Each crash overwrites the file, so only the latest trace
 * survives to be shown.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * Writes the stack trace of an uncaught exception to filesDir/last-crash.txt, shown at the next
 * start, then hands the exception on to the handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            // The trace is built in memory first, so the file gets a single write.
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            // FileOutputStream truncates an existing file rather than appending to it.
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "last-crash.txt"));
            try {
                out.write(trace.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                // Closing in finally releases the file even when the write fails.
                out.close();
            }
        } catch (IOException ignored) {
            // The log is lost, but the previous handler still runs.
        }
        // With no previous handler, nothing more happens to the exception after the log is
        // written.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
