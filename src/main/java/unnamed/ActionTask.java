/*
 * Runs one of several document actions for MainActivity, picked by an integer mode, with four
 * untyped argument fields that each branch casts to its own types. Mode 0 styles the status and
 * navigation bars. Modes 1, 2 and 4 write bytes to a content Uri, save decoded image data in the
 * cache docs folder, or render chosen PDF pages into a numbered PDF, and then post their outcome
 * with runOnUiThread. Mode 2 posts a second task that lands in the default branch, which opens a
 * share chooser. Modes 3 and 5 issue tokens from the activity's shared tokenCounter and resolve
 * the caller's promise with JSON.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 5 each have a case, and any other value falls to
     * the share branch, which mode 2 reaches by posting a task with mode 6.
     */
    public final int mode;
    /**
     * The meaning of each argument depends on mode. run() casts it to the type its branch expects,
     * so a constructor call with mismatched types fails with ClassCastException only when the task
     * runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final MainActivity activity;
    public final Object arg4;

    /**
     * Stores the arguments in the same order as the fields arg1 to arg4.
     */
    public ActionTask(MainActivity activity, Serializable arg1, Object arg2, Serializable arg3, String arg4, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * The order differs from the first constructor: the value comes first and the activity second.
     * Mode 2 uses this form to queue the mode 6 share step.
     */
    public ActionTask(Object value, MainActivity activity, String promiseId, Object extra, String text, int mode) {
        this.mode = mode;
        this.arg1 = value;
        this.activity = activity;
        this.arg2 = promiseId;
        this.arg3 = extra;
        this.arg4 = text;
    }

    /**
     * Always builds a mode 0 task, with the view kept in arg4 so run() can read its resources.
     */
    public ActionTask(BarStyler barStyler, BarStyle statusBarStyle, BarStyle navigationBarStyle, MainActivity activity, View view) {
        this.mode = 0;
        this.arg1 = barStyler;
        this.arg2 = statusBarStyle;
        this.arg3 = navigationBarStyle;
        this.activity = activity;
        this.arg4 = view;
    }

    @Override
    public final void run() {
        Object result;
        Object writeResult;
        MainActivity mainActivity = this.activity;
        // Only JSONException is caught here. Any other exception thrown outside the inner try
        // blocks, for example in mode 0 or mode 3, leaves run() directly.
        try {
            switch (this.mode) {
                case 0:
                    BarStyler barStyler = (BarStyler) this.arg1;
                    BarStyle statusBarStyle = (BarStyle) this.arg2;
                    BarStyle navigationBarStyle = (BarStyle) this.arg3;
                    View rootView = (View) this.arg4;
                    Window window = mainActivity.getWindow();
                    // Each bar style's dark-mode check is run against the view's current resources,
                    // so the result follows the active configuration.
                    boolean statusBarIsDark = (Boolean) statusBarStyle.darkModeCheck.invoke(rootView.getResources());
                    barStyler.applyBarAppearance(statusBarStyle, navigationBarStyle, window, rootView, statusBarIsDark, (Boolean) navigationBarStyle.darkModeCheck.invoke(rootView.getResources()));
                    return;
                case 1:
                    Pair2 pair = (Pair2) this.arg1;
                    Uri uri = (Uri) this.arg2;
                    EncodedData encodedData = (EncodedData) this.arg3;
                    String promiseId = (String) this.arg4;
                    try {
                        // A non-null pair takes priority: the file in pair.first is copied into
                        // the target Uri and encodedData is ignored.
                        if (pair != null) {
                            OutputStream outputStream = mainActivity.getContentResolver().openOutputStream(uri);
                            // openOutputStream can return null. In that case nothing is written,
                            // yet the write is still reported as a success below.
                            if (outputStream != null) {
                                try {
                                    FileInputStream fileInputStream = new FileInputStream((File) pair.first);
                                    try {
                                        Streams.copy(fileInputStream, outputStream);
                                    } catch (Throwable th) {
                                        // Closes the input while keeping the pending throwable, so
                                        // the file is released even when the copy fails partway.
                                        CloseHelper.closeFinally(fileInputStream, th);
                                        throw th;
                                    }
                                    fileInputStream.close();
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(outputStream, th);
                                    throw th;
                                }
                                outputStream.close();
                            }
                        } else {
                            if (encodedData == null) {
                                // Throwing null raises NullPointerException, which the surrounding
                                // catch turns into a failed write.
                                throw null;
                            }
                            Object content = encodedData.content;
                            int separatorIndex = StringUtils.indexOfSeparator((CharSequence) content);
                            // Only the text after the index returned by indexOfSeparator is
                            // decoded. If that index is -1, substring(0) decodes the whole string.
                            byte[] decoded = Base64.decode(((String) content).substring(separatorIndex + 1), Base64.DEFAULT);
                            OutputStream outputStream = mainActivity.getContentResolver().openOutputStream(uri);
                            if (outputStream != null) {
                                try {
                                    outputStream.write(decoded);
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(outputStream, th);
                                    throw th;
                                }
                                outputStream.close();
                            }
                        }
                        writeResult = Boolean.TRUE;
                    } catch (Throwable error) {
                        writeResult = new Failure(error);
                    }
                    // Any throwable from the write becomes a Failure and then null, so
                    // ShowToastTask gets false. It gets true only when no exception occurred.
                    if (writeResult instanceof Failure) {
                        writeResult = null;
                    }
                    Boolean saved = (Boolean) writeResult;
                    mainActivity.runOnUiThread(new ShowToastTask(mainActivity, promiseId, saved != null ? saved.booleanValue() : false, 0));
                    return;
                case 2:
                    String base64DataUrl = (String) this.arg1;
                    String displayName = (String) this.arg2;
                    String promiseId2 = (String) this.arg3;
                    String mimeType = (String) this.arg4;
                    try {
                        int separatorIndex = StringUtils.indexOfSeparator(base64DataUrl);
                        // A negative index means no separator was found. The result stays null,
                        // and the share step later resolves with shared false.
                        if (separatorIndex >= 0) {
                            byte[] decodedBytes = Base64.decode(base64DataUrl.substring(separatorIndex + 1), Base64.DEFAULT);
                            // Every character other than letters, digits, dot, underscore and
                            // hyphen becomes an underscore, so "my scan?.jpg" becomes
                            // "my_scan_.jpg".
                            String safeName = Pattern.compile("[^A-Za-z0-9._-]").matcher(displayName).replaceAll("_");
                            // A blank result falls back to the name "page.jpg".
                            String fileName = StringUtils.isBlank(safeName) ? "page.jpg" : safeName;
                            File docsDir = new File(mainActivity.getCacheDir(), "docs");
                            // The result of mkdirs is not checked. If the folder is missing, the
                            // FileOutputStream constructor throws and the catch records a Failure.
                            docsDir.mkdirs();
                            // The millisecond prefix, as in "<millis>_page.jpg", keeps repeated
                            // names from overwriting one another.
                            File outFile = new File(docsDir, System.currentTimeMillis() + "_" + fileName);
                            FileOutputStream output = new FileOutputStream(outFile);
                            try {
                                output.write(decodedBytes);
                            } catch (Throwable th) {
                                CloseHelper.closeFinally(output, th);
                                throw th;
                            }
                            output.close();
                            // getUriForFile throws if no provider with this authority covers the
                            // file, and that also ends in the catch as a Failure.
                            result = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", outFile);
                        } else {
                            result = null;
                        }
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    // Passes the Uri, or null on failure, to a mode 6 task on the UI thread.
                    // mimeType becomes the share type and displayName the subject.
                    mainActivity.runOnUiThread(new ActionTask((Uri) (result instanceof Failure ? null : result), mainActivity, promiseId2, mimeType, displayName, 6));
                    return;
                case 3:
                    JSONObject description = (JSONObject) this.arg1;
                    String promiseId3 = (String) this.arg2;
                    Uri imageUri = (Uri) this.arg3;
                    String mime = (String) this.arg4;
                    // A null description reports the "problem"/"unreadable" error for the promise
                    // and registers no token.
                    if (description == null) {
                        ReflectUtils.reportError("problem", "unreadable", mainActivity, promiseId3);
                        return;
                    }
                    // Each token gets a number one above the last one issued.
                    int tokenNumber = mainActivity.tokenCounter + 1;
                    mainActivity.tokenCounter = tokenNumber;
                    // The token is the key under which imageUri is stored in sourceUris.
                    String tokenId = ReflectUtils.createToken(tokenNumber, "src");
                    mainActivity.sourceUris.put(tokenId, imageUri);
                    // JSONObject.put changes the given description in place and returns it, so the
                    // caller's object gains token, name and mime before it is resolved.
                    mainActivity.resolvePromise(promiseId3, description.put("token", tokenId).put("name", mainActivity.resolveDisplayName(imageUri)).put("mime", mime));
                    return;
                case 4:
                    ArrayList requests = (ArrayList) this.arg1;
                    NumberingOptions numbering = (NumberingOptions) this.arg2;
                    String quality = (String) this.arg3;
                    String promiseId4 = (String) this.arg4;
                    // start is the label of the first numbered page, and the first skipPages
                    // output pages get no label.
                    int start = numbering.startNumber;
                    int skipPages = numbering.skipPages;
                    try {
                        // The quality string is split into a maximum side length, used for
                        // rendering and scaling, and a JPEG quality, passed to scaleBitmap.
                        Pair2 sizeAndQuality = BitmapScaler.parseSize(quality);
                        int maxSide = ((Number) sizeAndQuality.first).intValue();
                        int jpegQuality = ((Number) sizeAndQuality.second).intValue();
                        int size = requests.size();
                        int pageNumber = 0;
                        // First pass: count the pages that will be written.
                        for (int requestIndex = 0; requestIndex < size; requestIndex++) {
                            ScanRequest req = (ScanRequest) requests.get(requestIndex);
                            PdfRenderer renderer = PdfRenderUtils.openRenderer(mainActivity, req.uri);
                            int numberedPageCount;
                            try {
                                int pageCount = renderer.getPageCount();
                                List items = req.pages;
                                // A null page list means every page from 0 to pageCount - 1.
                                if (items == null) {
                                    items = Lists.toList(IntRanges.until(0, pageCount));
                                }
                                numberedPageCount = 0;
                                if (!items.isEmpty()) {
                                    for (Object item : items) {
                                        int pageIndex = ((Number) item).intValue();
                                        // Indexes outside the document are ignored, so pages [0,
                                        // 5, 2] in a 3-page file count as 2. The check for a value
                                        // below 0 catches int overflow of the counter.
                                        if (pageIndex >= 0 && pageIndex < pageCount && ++numberedPageCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeFinally(renderer, th);
                                throw th;
                            }
                            pageNumber += numberedPageCount;
                            // Each renderer is closed once its count is known. pageNumber holds
                            // the total across all requests.
                            CloseHelper.closeFinally(renderer, null);
                        }
                        // When no page index is valid, no PDF is built and FileResultTask receives
                        // null.
                        if (pageNumber == 0) {
                            result = null;
                        } else {
                            // The highest label comes from the first-pass total. With 10 pages,
                            // skip 2 and start 1, this gives 8. With 3 pages, skip 5 and start 1,
                            // the value -1 is raised to start, 1.
                            int lastNumber = ((pageNumber - skipPages) + start) - 1;
                            if (lastNumber < start) {
                                lastNumber = start;
                            }
                            PdfDocument pdfDocument = new PdfDocument();
                            int requestCount = requests.size();
                            int requestIndex = 0;
                            int outputPageCount = 0;
                            // Second pass: each source is reopened and the same index lists are
                            // walked, with the same out-of-range indexes skipped.
                            while (requestIndex < requestCount) {
                                ScanRequest scanRequest = (ScanRequest) requests.get(requestIndex);
                                requestIndex++;
                                PdfRenderer renderer = PdfRenderUtils.openRenderer(mainActivity, scanRequest.uri);
                                try {
                                    int pageCount = renderer.getPageCount();
                                    List pageIndexes = scanRequest.pages;
                                    if (pageIndexes == null) {
                                        pageIndexes = Lists.toList(IntRanges.until(0, pageCount));
                                    }
                                    for (Object item : pageIndexes) {
                                        int sourceIndex = ((Number) item).intValue();
                                        if (sourceIndex >= 0 && sourceIndex < pageCount) {
                                            // The page is opened only to read its size and is
                                            // closed before renderPageBitmap, because PdfRenderer
                                            // allows only one open page at a time.
                                            PdfRenderer.Page sourcePage = renderer.openPage(sourceIndex);
                                            int width;
                                            int height;
                                            try {
                                                width = sourcePage.getWidth();
                                                height = sourcePage.getHeight();
                                            } catch (Throwable th) {
                                                CloseHelper.closeFinally(sourcePage, th);
                                                throw th;
                                            }
                                            CloseHelper.closeFinally(sourcePage, null);
                                            Bitmap rendered = PdfRenderUtils.renderPageBitmap(renderer, sourceIndex, maxSide);
                                            // A null bitmap skips the page without advancing
                                            // outputPageCount, so later labels shift down while
                                            // lastNumber still reflects the first-pass count.
                                            if (rendered != null) {
                                                Bitmap scaled = BitmapScaler.scaleBitmap(rendered, maxSide, jpegQuality);
                                                // scaleBitmap may return the same bitmap it was
                                                // given. The original is recycled only when a
                                                // different one comes back, so scaled stays usable.
                                                if (scaled != rendered) {
                                                    rendered.recycle();
                                                }
                                                // PageInfo.Builder rejects a width or height below
                                                // 1, so both are raised to at least 1.
                                                if (width < 1) {
                                                    width = 1;
                                                }
                                                if (height < 1) {
                                                    height = 1;
                                                }
                                                int nextPageNumber = outputPageCount + 1;
                                                // The output page keeps the source page's size in
                                                // points, and the scaled bitmap is stretched to fill
                                                // it whatever maxSide was.
                                                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(width, height, nextPageNumber).create();
                                                PdfDocument.Page outputPage = pdfDocument.startPage(pageInfo);
                                                outputPage.getCanvas().drawBitmap(scaled, null, new Rect(0, 0, pageInfo.getPageWidth(), pageInfo.getPageHeight()), null);
                                                scaled.recycle();
                                                // A label is drawn from the (skipPages + 1)th output
                                                // page on, as outputPageCount - skipPages + start.
                                                // With skip 2 and start 1, the third page is
                                                // labelled 1.
                                                if (outputPageCount >= skipPages) {
                                                    PdfRenderUtils.drawWatermark(outputPage.getCanvas(), pageInfo.getPageWidth(), pageInfo.getPageHeight(), numbering.position, PdfRenderUtils.formatPageLabel((outputPageCount - skipPages) + start, lastNumber, numbering));
                                                }
                                                pdfDocument.finishPage(outputPage);
                                                outputPageCount = nextPageNumber;
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(renderer, th);
                                    throw th;
                                }
                                CloseHelper.closeFinally(renderer, null);
                            }
                            // If every page failed to render, the empty document is closed and the
                            // result is null.
                            if (pdfDocument.getPages().isEmpty()) {
                                pdfDocument.close();
                                result = null;
                            } else {
                                File docsDir = new File(mainActivity.getCacheDir(), "docs");
                                docsDir.mkdirs();
                                File pdfFile = new File(docsDir, "snapdoc-numbered-" + System.currentTimeMillis() + ".pdf");
                                FileOutputStream output = new FileOutputStream(pdfFile);
                                try {
                                    pdfDocument.writeTo(output);
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(output, th);
                                    throw th;
                                }
                                output.close();
                                pdfDocument.close();
                                result = pdfFile;
                            }
                        }
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    // Both a Failure and a null result reach FileResultTask as a null File.
                    mainActivity.runOnUiThread(new FileResultTask((File) (result instanceof Failure ? null : result), mainActivity, promiseId4, 0));
                    return;
                case 5:
                    ArrayList results = (ArrayList) this.arg1;
                    String promiseId5 = (String) this.arg2;
                    ArrayList requests3 = (ArrayList) this.arg3;
                    String pdfBaseName = (String) this.arg4;
                    // An empty result list reports the "problem"/"pdf" error instead of resolving
                    // with an empty file list.
                    if (results.isEmpty()) {
                        ReflectUtils.reportError("problem", "pdf", mainActivity, promiseId5);
                        return;
                    }
                    JSONArray files = new JSONArray();
                    int index = 0;
                    for (Object item : results) {
                        int fileNumber = index + 1;
                        // index becomes negative only after int overflow, which throwIndexOverflow
                        // reports.
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        Pair2 entry = (Pair2) item;
                        List pages = (List) entry.first;
                        File file = (File) entry.second;
                        // Uses the same counter as mode 3, so "src" and "out" tokens share one
                        // number sequence.
                        int tokenNumber2 = mainActivity.tokenCounter + 1;
                        mainActivity.tokenCounter = tokenNumber2;
                        String tokenId2 = ReflectUtils.createToken(tokenNumber2, "out");
                        mainActivity.outputFiles.put(tokenId2, file);
                        // Each file is named from the base name and its 1-based position, for
                        // example "scan-1.pdf", with its page count and size in bytes.
                        files.put(new JSONObject().put("token", tokenId2).put("name", pdfBaseName + "-" + fileNumber + ".pdf").put("pages", pages.size()).put("bytes", file.length()));
                        index = fileNumber;
                    }
                    // skipped is the number of requests minus the number of results, so 5 requests
                    // with 3 results gives 2.
                    mainActivity.resolvePromise(promiseId5, new JSONObject().put("files", files).put("skipped", requests3.size() - results.size()));
                    return;
                default:
                    Uri shareUri = (Uri) this.arg1;
                    String promiseId6 = (String) this.arg2;
                    String shareMimeType = (String) this.arg3;
                    String imageName = (String) this.arg4;
                    boolean shared = false;
                    // A null Uri, for example after mode 2 fails, resolves with shared false and
                    // starts nothing.
                    if (shareUri == null) {
                        mainActivity.resolvePromise(promiseId6, new JSONObject().put("shared", false));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(shareMimeType);
                    intent.putExtra("android.intent.extra.STREAM", shareUri);
                    intent.putExtra("android.intent.extra.SUBJECT", imageName);
                    // Set on both the intent and the chooser so the receiving app can read the Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        mainActivity.startActivity(Intent.createChooser(intent, imageName).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                        result = UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    // shared being true only means the chooser launched without an exception, not
                    // that the user picked a target.
                    if (!(result instanceof Failure)) {
                        shared = true;
                    }
                    mainActivity.resolvePromise(promiseId6, new JSONObject().put("shared", shared));
                    return;
            }
        } catch (JSONException e) {
            // rethrowUnchecked never returns. The throw here only marks that this path ends.
            throw rethrowUnchecked(e);
        }
    }

    // Lets checked exceptions pass through run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original exception object is what
        // propagates.
        throw (T) thrown;
    }
}
