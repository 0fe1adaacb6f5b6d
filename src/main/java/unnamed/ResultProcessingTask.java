/*
 * Runs the worker's conversion of a scanner result and settles the completion source with one
 * outcome: the record, or the runtime exception raised.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Processes the document scanner's answer off the main thread and completes source with the
 * result for the app, or with what went wrong.
 */
public final class ResultProcessingTask implements Runnable {
    public final ScanResultWorker worker;
    public final int resultCode;
    public final Intent data;
    public final TaskCompletionSource source;

    public ResultProcessingTask(ScanResultWorker worker, int resultCode, Intent data, TaskCompletionSource source) {
        this.worker = worker;
        this.resultCode = resultCode;
        this.data = data;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            // Only RuntimeException is caught. The source gets either the processed record or that
            // exception, never both.
            this.source.setResult(this.worker.process(this.resultCode, this.data));
        } catch (RuntimeException e) {
            this.source.setException(e);
        }
    }
}
