/*
 * Does one of two PDF jobs, chosen by which constructor set kind, and posts the outcome through
 * activity.runOnUiThread. Kind 0 renders one page of the PDF at a Uri within the size parsed from
 * sizeSpec and posts it as a JPEG data URL, or null, to a ReportErrorTask. Kind 1 renders the
 * chosen pages of each ScanRequest, lays out two or four per A4 sheet in a new PdfDocument, writes
 * it into the cache docs folder and posts that file, or null, to a FileResultTask. Each opened
 * renderer is closed through CloseHelper.closeFinally, whether rendering succeeds or throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.util.Base64;

import com.evletra.docscanner.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PdfExportTask implements Runnable {

    // 0 renders one page to a JPEG data URL, 1 lays pages out into a handout PDF
    public final int kind;
    public final MainActivity activity;
    /**
     * Holds the Uri of the PDF for kind 0, or an ArrayList of ScanRequest for kind 1; run casts it
     * according to kind.
     */
    public final Object source;
    /**
     * For kind 0 this is the page index to render; for kind 1 the value 4 selects four pages per
     * sheet, and any other value selects two.
     */
    public final int pageOption;
    public final String sizeSpec;
    public final String callbackId;

    public PdfExportTask(MainActivity activity, ArrayList requests, int pageOption, String sizeSpec, String callbackId) {
        this.kind = 1;
        this.activity = activity;
        this.source = requests;
        this.pageOption = pageOption;
        this.sizeSpec = sizeSpec;
        this.callbackId = callbackId;
    }

    public PdfExportTask(String sizeSpec, MainActivity activity, Uri uri, int pageOption, String callbackId) {
        this.kind = 0;
        this.sizeSpec = sizeSpec;
        this.activity = activity;
        this.source = uri;
        this.pageOption = pageOption;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        String callbackId = this.callbackId;
        Object source = this.source;
        int pageOption = this.pageOption;
        String sizeSpec = this.sizeSpec;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) source;
                // Parsing happens outside the try below, so an exception here leaves run without
                // posting any result.
                Pair2 sizeAndQuality = BitmapScaler.parseSize(sizeSpec);
                int maxSize = ((Number) sizeAndQuality.first).intValue();
                int quality = ((Number) sizeAndQuality.second).intValue();
                Object result;
                try {
                    PdfRenderer renderer = PdfRenderUtils.openRenderer(activity, uri);
                    String dataUrl;
                    try {
                        // An index outside the document, such as 3 in a three-page file, gives a
                        // null result rather than an error.
                        if (pageOption < 0 || pageOption >= renderer.getPageCount()) {
                            dataUrl = null;
                        } else {
                            Bitmap bitmap = PdfRenderUtils.renderPageBitmap(renderer, pageOption, maxSize);
                            if (bitmap == null) {
                                dataUrl = null;
                            } else {
                                ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpegStream);
                                bitmap.recycle();
                                // NO_WRAP keeps line breaks out of the data URL.
                                dataUrl = "data:image/jpeg;base64," + Base64.encodeToString(jpegStream.toByteArray(), Base64.NO_WRAP);
                            }
                        }
                    } catch (Throwable renderError) {
                        // Closes the renderer while keeping the rendering error primary, then
                        // rethrows so the outer catch turns it into a Failure.
                        CloseHelper.closeFinally(renderer, renderError);
                        throw renderError;
                    }
                    CloseHelper.closeFinally(renderer, null);
                    result = dataUrl;
                } catch (Throwable error) {
                    result = new Failure(error);
                }
                // Any error is reported as null, the same result as a missing page, so the
                // callback cannot tell the two cases apart.
                if (result instanceof Failure) {
                    result = null;
                }
                activity.runOnUiThread(new ReportErrorTask((String) result, activity, callbackId, 2));
                return;
            }
            default: {
                ArrayList requests = (ArrayList) source;
                int perSheet = 2;
                if (pageOption == 4) {
                    perSheet = 4;
                }
                Object result;
                try {
                    Pair2 sizeAndQuality = BitmapScaler.parseSize(sizeSpec);
                    int maxSize = ((Number) sizeAndQuality.first).intValue();
                    int quality = ((Number) sizeAndQuality.second).intValue();
                    // Four per sheet gives a 2 by 2 grid and two per sheet gives one column of two
                    // rows; each row pitch is 394 plus 18, which is 412.
                    int columns = perSheet == 4 ? 2 : 1;
                    // A4 page of 595x842 points, cells 394 points tall, 18 point margins and gaps
                    int cellWidth = (595 - (columns + 1) * 18) / columns;
                    PdfDocument pdfDocument = new PdfDocument();
                    int size = requests.size();
                    int index = 0;
                    PdfDocument.Page currentPage = null;
                    // slot is the position of the next image on the current sheet, from 0 to
                    // perSheet - 1; pageNumber counts the sheets started, beginning at 1.
                    int slot = 0;
                    int pageNumber = 0;
                    while (index < size) {
                        ScanRequest scanRequest = (ScanRequest) requests.get(index);
                        index++;
                        PdfRenderer renderer = PdfRenderUtils.openRenderer(activity, scanRequest.uri);
                        try {
                            int pageCount = renderer.getPageCount();
                            List pageIndices = scanRequest.pages;
                            // Without an explicit page list, a range from 0 to pageCount is used
                            // instead, and the bounds check below drops any index outside the
                            // document.
                            if (pageIndices == null) {
                                pageIndices = Lists.toList(IntRanges.range(0, pageCount));
                            }
                            for (Number number : (List<Number>) pageIndices) {
                                int pageIndex = number.intValue();
                                // Out-of-range indices are skipped without using a slot, and so
                                // are pages whose render returns null.
                                if (pageIndex >= 0 && pageIndex < pageCount) {
                                    Bitmap rendered = PdfRenderUtils.renderPageBitmap(renderer, pageIndex, maxSize);
                                    if (rendered != null) {
                                        Bitmap scaled = BitmapScaler.scaleBitmap(rendered, maxSize, quality);
                                        // scaleBitmap may return its input, so the source is
                                        // recycled only when a separate bitmap was made; this
                                        // keeps the bitmap about to be drawn usable.
                                        if (scaled != rendered) {
                                            rendered.recycle();
                                        }
                                        // A sheet is started only when an image is about to be
                                        // placed on it, so no empty page is added.
                                        if (slot == 0) {
                                            pageNumber++;
                                            currentPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
                                        }
                                        int column = slot % columns;
                                        int row = slot / columns;
                                        // With four per sheet, slot 3 is column 1 and row 1, so
                                        // its cell starts at x = 288 + 18 = 306 and y = 412 + 18 =
                                        // 430.
                                        int cellLeft = (cellWidth + 18) * column + 18;
                                        int cellTop = row * 412 + 18;
                                        // The smaller ratio fits the image inside its cell and
                                        // keeps its aspect ratio; for example, a 1000 by 1414
                                        // bitmap in a 270 by 394 cell gets min(0.27, 0.279) = 0.27
                                        // and is drawn at 270 by 381.
                                        float scale = Math.min((float) cellWidth / scaled.getWidth(), 394.0F / scaled.getHeight());
                                        int drawWidth = (int) (scaled.getWidth() * scale);
                                        // A very thin image could round to zero width or height,
                                        // so clamping keeps the destination rectangle non-empty.
                                        if (drawWidth < 1) {
                                            drawWidth = 1;
                                        }
                                        int drawHeight = (int) (scaled.getHeight() * scale);
                                        if (drawHeight < 1) {
                                            drawHeight = 1;
                                        }
                                        // Centres the image in its cell; in the example above, the
                                        // 381 point tall image sits (394 - 381) / 2 = 6 points
                                        // below the cell top.
                                        int left = cellLeft + (cellWidth - drawWidth) / 2;
                                        int top = cellTop + (394 - drawHeight) / 2;
                                        if (currentPage != null) {
                                            Canvas canvas = currentPage.getCanvas();
                                            if (canvas != null) {
                                                canvas.drawBitmap(scaled, null, new Rect(left, top, left + drawWidth, top + drawHeight), null);
                                            }
                                        }
                                        scaled.recycle();
                                        slot++;
                                        // A full sheet is finished and slot is reset, so the next
                                        // image starts a new page, because PdfDocument needs each
                                        // page finished before it starts another.
                                        if (slot == perSheet) {
                                            if (currentPage != null) {
                                                pdfDocument.finishPage(currentPage);
                                            }
                                            currentPage = null;
                                            slot = 0;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable renderError) {
                            CloseHelper.closeFinally(renderer, renderError);
                            throw renderError;
                        }
                        CloseHelper.closeFinally(renderer, null);
                    }
                    if (currentPage != null) {
                        pdfDocument.finishPage(currentPage);
                    }
                    // When no image was drawn, no file is written and the result is null.
                    if (pdfDocument.getPages().isEmpty()) {
                        pdfDocument.close();
                        result = null;
                    } else {
                        File directory = new File(activity.getCacheDir(), "docs");
                        // The return value is ignored; if the folder cannot be made, opening the
                        // stream fails and the error ends as a Failure.
                        directory.mkdirs();
                        File file = new File(directory, "snapdoc-handout-" + System.currentTimeMillis() + ".pdf");
                        // Set before writing, but a failed write or close replaces it with a
                        // Failure, so a partly written file is not reported.
                        result = file;
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            pdfDocument.writeTo(fileOutputStream);
                        } catch (Throwable writeError) {
                            CloseHelper.closeFinally(fileOutputStream, writeError);
                            throw writeError;
                        }
                        fileOutputStream.close();
                        pdfDocument.close();
                    }
                } catch (Throwable error) {
                    result = new Failure(error);
                }
                if (result instanceof Failure) {
                    result = null;
                }
                activity.runOnUiThread(new FileResultTask((File) result, activity, callbackId, 2));
                return;
            }
        }
    }
}
