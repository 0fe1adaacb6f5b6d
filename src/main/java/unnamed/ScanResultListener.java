/*
 * Maps how a scan task completed to one integer code and passes it, with the start times captured
 * before the scan, to the scanner's log call.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how a code scan ended: 0 for a result, 201 for a cancel, else the scanner's error code.
 */
public final class ScanResultListener implements OnCompleteListener {
    public final ScannerBuilder scanner;
    public final long startElapsedRealtime;
    public final long startTimeMillis;

    public ScanResultListener(ScannerBuilder scanner, long startElapsedRealtime, long startTimeMillis) {
        this.scanner = scanner;
        this.startElapsedRealtime = startElapsedRealtime;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void onComplete(Task task) {
        int errorCode;
        // Cancellation is tested first because a cancelled task also reports itself as not
        // successful. A failure whose exception is not a ScannerException is logged as -1.
        if (task.isCanceled()) {
            errorCode = 201;
        } else if (task.isSuccessful()) {
            errorCode = 0;
        } else if (task.getException() instanceof ScannerException) {
            errorCode = ((ScannerException) task.getException()).errorCode;
        } else {
            errorCode = -1;
        }
        this.scanner.logScanEvent(errorCode, this.startElapsedRealtime, this.startTimeMillis);
    }
}
