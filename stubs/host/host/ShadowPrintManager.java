// Stands in for the system's print service and its printer: a job handed to PrintManager.print runs
// after print returns, as the print spooler runs it: the adapter's onStart, onLayout with the job's
// attributes, onWrite of all pages into a new PDF file in the temp folder, then onFinish. Each job
// written is kept, with its name, for the start console and the tests.
package host;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PrintManager.class)
public class ShadowPrintManager {
    public record Printed(String jobName, File file) {
    }

    /** The jobs written, in order. */
    public static final List<Printed> printed = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            adapter.onStart();
            adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    write(printJobName, adapter);
                }
            }, new Bundle());
            adapter.onFinish();
        });
        return null;
    }

    static void write(String printJobName, PrintDocumentAdapter adapter) {
        try {
            File file = File.createTempFile("print-", ".pdf");
            ParcelFileDescriptor destination = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY);
            adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    printed.add(new Printed(printJobName, file));
                }
            });
            destination.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
