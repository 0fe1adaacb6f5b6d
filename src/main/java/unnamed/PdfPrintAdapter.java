/*
 * Prints a PDF that is already complete. onLayout reports one document under the job name at once.
 * onWrite copies the file's bytes unchanged into the printer's descriptor, whatever page ranges
 * were asked for.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Hands a finished PDF file to the print framework as it is: one layout, and every page written
 * by copying the file.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final File file;
    public final String jobName;

    public PdfPrintAdapter(File file, String jobName) {
        this.file = file;
        this.jobName = jobName;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // Passing true tells the framework the content changed. No page count is given, so the
        // count stays unknown.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(this.jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try {
            FileInputStream in = new FileInputStream(this.file);
            try {
                FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                try {
                    Streams.copy(in, out);
                } catch (Throwable copyError) {
                    // If copying fails, out is closed with that error kept as the primary one, and
                    // the error is rethrown. The outer catch does the same for in, so both streams
                    // close on every path.
                    CloseHelper.closeFinally(out, copyError);
                    throw copyError;
                }
                out.close();
            } catch (Throwable streamError) {
                CloseHelper.closeFinally(in, streamError);
                throw streamError;
            }
            in.close();
            // The whole file is always reported as written, since pages is never read.
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
        } catch (Throwable error) {
            // Any failure, including a missing file, is reported to the framework as the error's
            // message, which may be null.
            callback.onWriteFailed(error.getMessage());
        }
    }
}
