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

/**
 * Runs one of several jobs picked by mode. The meaning of arg1 to arg4 depends on mode, so each
 * constructor must store them in the order its case reads them.
 */
public final class ActionTask implements Runnable {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final MainActivity activity;
    public final Object arg4;

    public ActionTask(MainActivity mainActivity, Serializable serializable, Object obj, Serializable serializable2, String str, int value) {
        this.mode = value;
        this.activity = mainActivity;
        this.arg1 = serializable;
        this.arg2 = obj;
        this.arg3 = serializable2;
        this.arg4 = str;
    }

    /**
     * Argument order differs from the other constructor: here value goes to arg1 and promiseId to
     * arg2, as mode 6 (the default case) expects.
     */
    public ActionTask(Object value, MainActivity mainActivity, String promiseId, Object extra, String text, int mode) {
        this.mode = mode;
        this.arg1 = value;
        this.activity = mainActivity;
        this.arg2 = promiseId;
        this.arg3 = extra;
        this.arg4 = text;
    }

    /**
     * Always mode 0, which restyles the system bars for the given view.
     */
    public ActionTask(BarStyler barStyler, BarStyle statusBarStyle, BarStyle navigationBarStyle, MainActivity mainActivity, View view) {
        this.mode = 0;
        this.arg1 = barStyler;
        this.arg2 = statusBarStyle;
        this.arg3 = navigationBarStyle;
        this.activity = mainActivity;
        this.arg4 = view;
    }

    @Override
    public final void run() {
        Object objResult;
        Object objResult2;
        MainActivity mainActivity = this.activity;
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
                    int i = MainActivity.launchCount;
                    try {
                        // A file pair takes priority. Encoded data is used only when no pair is
                        // given.
                        if (pair != null) {
                            OutputStream outputStream = mainActivity.getContentResolver().openOutputStream(uri);
                            // When the resolver returns no stream, nothing is written, yet the
                            // result below is still TRUE.
                            if (outputStream != null) {
                                try {
                                    FileInputStream fileInputStream = new FileInputStream((File) pair.first);
                                    try {
                                        Streams.copy(fileInputStream, outputStream);
                                    } catch (Throwable th) {
                                        // Closes the stream without hiding the original error,
                                        // then rethrows it so the outer catch records a failure.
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
                                // Throwing null raises a NullPointerException, which the catch
                                // below turns into a failure result.
                                throw null;
                            }
                            Object content = encodedData.content;
                            // Only the text after the separator index is decoded. An index of -1
                            // decodes the whole string.
                            int separatorIndex = StringUtils.indexOfSeparator((CharSequence) content);
                            byte[] decoded = Base64.decode(((String) content).substring(separatorIndex + 1), Base64.DEFAULT);
                            OutputStream outputStream2 = mainActivity.getContentResolver().openOutputStream(uri);
                            if (outputStream2 != null) {
                                try {
                                    outputStream2.write(decoded);
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(outputStream2, th);
                                    throw th;
                                }
                                outputStream2.close();
                            }
                        }
                        objResult2 = Boolean.TRUE;
                    } catch (Throwable th3) {
                        objResult2 = new Failure(th3);
                    }
                    // Any failure becomes null, which the outcome task receives as false.
                    if (objResult2 instanceof Failure) {
                        objResult2 = null;
                    }
                    Boolean bool = (Boolean) objResult2;
                    mainActivity.runOnUiThread(new ResolveOutcomeTask(mainActivity, promiseId, bool != null ? bool.booleanValue() : false, 0));
                    return;
                case 2:
                    String base64DataUrl = (String) this.arg1;
                    String displayName = (String) this.arg2;
                    String promiseId2 = (String) this.arg3;
                    String mimeType = (String) this.arg4;
                    int i2 = MainActivity.launchCount;
                    try {
                        int separatorIndex = StringUtils.indexOfSeparator(base64DataUrl);
                        // Without a separator the result is a null Uri, and the share step then
                        // reports shared as false.
                        if (separatorIndex >= 0) {
                            byte[] decodedBytes = Base64.decode(base64DataUrl.substring(separatorIndex + 1), Base64.DEFAULT);
                            // Every character outside letters, digits, dot, underscore and hyphen
                            // becomes "_". For example, "my scan#1.jpg" becomes "my_scan_1.jpg".
                            String safeName = Pattern.compile("[^A-Za-z0-9._-]").matcher(displayName).replaceAll("_");
                            String fileName = StringUtils.isBlank(safeName) ? "page.jpg" : safeName;
                            File file = new File(mainActivity.getCacheDir(), "docs");
                            file.mkdirs();
                            // The millisecond prefix keeps files saved under the same name from
                            // replacing one another.
                            File file2 = new File(file, System.currentTimeMillis() + "_" + fileName);
                            FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                            try {
                                fileOutputStream2.write(decodedBytes);
                            } catch (Throwable th) {
                                CloseHelper.closeFinally(fileOutputStream2, th);
                                throw th;
                            }
                            fileOutputStream2.close();
                            // The authority must match the FileProvider declared as the package
                            // name plus ".fileprovider", or this call throws.
                            objResult = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", file2);
                        } else {
                            objResult = null;
                        }
                    } catch (Throwable th4) {
                        objResult = new Failure(th4);
                    }
                    // Continues on the UI thread as mode 6, the share step. A failed write passes
                    // a null Uri.
                    mainActivity.runOnUiThread(new ActionTask((Uri) (objResult instanceof Failure ? null : objResult), mainActivity, promiseId2, mimeType, displayName, 6));
                    return;
                case 3:
                    JSONObject jSONObject = (JSONObject) this.arg1;
                    String promiseId3 = (String) this.arg2;
                    Uri imageUri = (Uri) this.arg3;
                    String resolvedName = (String) this.arg4;
                    if (jSONObject == null) {
                        int i3 = MainActivity.launchCount;
                        ReflectUtils.reportError("problem", "unreadable", mainActivity, promiseId3);
                        return;
                    }
                    // Each token gets a number one above the last one issued.
                    int tokenNumber = mainActivity.tokenCounter + 1;
                    mainActivity.tokenCounter = tokenNumber;
                    String tokenId = ReflectUtils.createToken(tokenNumber, "src");
                    // Stores the Uri under the token so later calls can look it up by token alone.
                    mainActivity.sourceUris.put(tokenId, imageUri);
                    mainActivity.resolvePromise(promiseId3, jSONObject.put("token", tokenId).put("name", mainActivity.resolveDisplayName(imageUri)).put("mime", resolvedName));
                    return;
                case 4:
                    ArrayList requests = (ArrayList) this.arg1;
                    NumberingOptions numbering = (NumberingOptions) this.arg2;
                    String quality = (String) this.arg3;
                    String promiseId4 = (String) this.arg4;
                    int i5 = MainActivity.launchCount;
                    int start = numbering.startNumber;
                    int skipPages = numbering.skipPages;
                    try {
                        Pair2 pairParseSize = BitmapScaler.parseSize(quality);
                        int maxSide = ((Number) pairParseSize.first).intValue();
                        int jpegQuality = ((Number) pairParseSize.second).intValue();
                        int size = requests.size();
                        int pageNumber = 0;
                        // First pass: count the pages that will be written.
                        for (int requestIndex = 0; requestIndex < size; requestIndex++) {
                            ScanRequest req = (ScanRequest) requests.get(requestIndex);
                            PdfRenderer rendererOpenRenderer = PdfRenderUtils.openRenderer(mainActivity, req.uri);
                            int numberedPageCount;
                            try {
                                int pageCount = rendererOpenRenderer.getPageCount();
                                List items = req.pages;
                                // A null item list means every page of the source, 0 to
                                // pageCount-1.
                                if (items == null) {
                                    items = Lists.toList(IntRanges.until(0, pageCount));
                                }
                                numberedPageCount = 0;
                                if (!items.isEmpty()) {
                                    for (Object item : items) {
                                        int pageIndex = ((Number) item).intValue();
                                        // Out-of-range indexes are skipped here exactly as in the
                                        // second pass, so the two counts agree.
                                        if (pageIndex >= 0 && pageIndex < pageCount && ++numberedPageCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CloseHelper.closeFinally(rendererOpenRenderer, th);
                                throw th;
                            }
                            pageNumber += numberedPageCount;
                            CloseHelper.closeFinally(rendererOpenRenderer, null);
                        }
                        // With no usable pages, no PdfDocument is created and the result is null.
                        if (pageNumber == 0) {
                            objResult = null;
                        } else {
                            // Number shown on the last labelled page. For example, 10 pages with 2
                            // skipped and a start of 1 gives 1 + 8 - 1 = 8. It is raised to start
                            // when skipPages covers every page.
                            int lastNumber = ((pageNumber - skipPages) + start) - 1;
                            if (lastNumber < start) {
                                lastNumber = start;
                            }
                            PdfDocument pdfDocument = new PdfDocument();
                            int size2 = requests.size();
                            int requestIndex2 = 0;
                            int outputPageCount = 0;
                            while (requestIndex2 < size2) {
                                ScanRequest scanRequest = (ScanRequest) requests.get(requestIndex2);
                                requestIndex2++;
                                PdfRenderer pdfRendererOpenRenderer = PdfRenderUtils.openRenderer(mainActivity, scanRequest.uri);
                                try {
                                    int pageCount2 = pdfRendererOpenRenderer.getPageCount();
                                    List pageIndexes = scanRequest.pages;
                                    if (pageIndexes == null) {
                                        pageIndexes = Lists.toList(IntRanges.until(0, pageCount2));
                                    }
                                    for (Object item2 : pageIndexes) {
                                        int sourceIndex = ((Number) item2).intValue();
                                        if (sourceIndex >= 0 && sourceIndex < pageCount2) {
                                            PdfRenderer.Page pageOpenPage = pdfRendererOpenRenderer.openPage(sourceIndex);
                                            int width;
                                            int height;
                                            try {
                                                // Only the size is read. The page is closed before
                                                // renderPageBitmap runs, because PdfRenderer allows
                                                // only one open page at a time.
                                                width = pageOpenPage.getWidth();
                                                height = pageOpenPage.getHeight();
                                            } catch (Throwable th) {
                                                CloseHelper.closeFinally(pageOpenPage, th);
                                                throw th;
                                            }
                                            CloseHelper.closeFinally(pageOpenPage, null);
                                            Bitmap bitmapRenderPageBitmap = PdfRenderUtils.renderPageBitmap(pdfRendererOpenRenderer, sourceIndex, maxSide);
                                            // A page that fails to render is left out and
                                            // outputPageCount does not advance, so later labels
                                            // stay consecutive.
                                            if (bitmapRenderPageBitmap != null) {
                                                Bitmap bitmapScale = BitmapScaler.scaleBitmap(bitmapRenderPageBitmap, maxSide, jpegQuality);
                                                // scale may return its input unchanged. Recycling in
                                                // that case would free the bitmap that is about to
                                                // be drawn.
                                                if (bitmapScale != bitmapRenderPageBitmap) {
                                                    bitmapRenderPageBitmap.recycle();
                                                }
                                                // PageInfo.Builder rejects sizes below 1, so
                                                // degenerate pages are forced to 1 point.
                                                if (width < 1) {
                                                    width = 1;
                                                }
                                                if (height < 1) {
                                                    height = 1;
                                                }
                                                int nextPageNumber = outputPageCount + 1;
                                                PdfDocument.PageInfo pageInfoCreate = new PdfDocument.PageInfo.Builder(width, height, nextPageNumber).create();
                                                PdfDocument.Page pageStartPage = pdfDocument.startPage(pageInfoCreate);
                                                // The scaled bitmap is stretched to fill a page
                                                // sized like the source page.
                                                pageStartPage.getCanvas().drawBitmap(bitmapScale, null, new Rect(0, 0, pageInfoCreate.getPageWidth(), pageInfoCreate.getPageHeight()), null);
                                                bitmapScale.recycle();
                                                // The first skipPages output pages get no label. For
                                                // example, with 2 skipped and a start of 1, the
                                                // output page at index 3 is labelled 2.
                                                if (outputPageCount >= skipPages) {
                                                    PdfRenderUtils.drawWatermark(pageStartPage.getCanvas(), pageInfoCreate.getPageWidth(), pageInfoCreate.getPageHeight(), numbering.position, PdfRenderUtils.formatPageLabel((outputPageCount - skipPages) + start, lastNumber, numbering));
                                                }
                                                pdfDocument.finishPage(pageStartPage);
                                                outputPageCount = nextPageNumber;
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(pdfRendererOpenRenderer, th);
                                    throw th;
                                }
                                CloseHelper.closeFinally(pdfRendererOpenRenderer, null);
                            }
                            // Every page can still fail to render after the first pass counted
                            // them. That case also yields null.
                            if (pdfDocument.getPages().isEmpty()) {
                                pdfDocument.close();
                                objResult = null;
                            } else {
                                File file3 = new File(mainActivity.getCacheDir(), "docs");
                                file3.mkdirs();
                                File file4 = new File(file3, "snapdoc-numbered-" + System.currentTimeMillis() + ".pdf");
                                FileOutputStream fileOutputStream3 = new FileOutputStream(file4);
                                try {
                                    pdfDocument.writeTo(fileOutputStream3);
                                } catch (Throwable th) {
                                    CloseHelper.closeFinally(fileOutputStream3, th);
                                    throw th;
                                }
                                fileOutputStream3.close();
                                pdfDocument.close();
                                objResult = file4;
                            }
                        }
                    } catch (Throwable th5) {
                        objResult = new Failure(th5);
                    }
                    // A failure reaches the callback as a null file.
                    mainActivity.runOnUiThread(new FileResultTask((File) (objResult instanceof Failure ? null : objResult), mainActivity, promiseId4, 0));
                    return;
                case 5:
                    ArrayList results = (ArrayList) this.arg1;
                    String promiseId5 = (String) this.arg2;
                    ArrayList requests3 = (ArrayList) this.arg3;
                    String pdfBaseName = (String) this.arg4;
                    int i9 = MainActivity.launchCount;
                    // An empty result list rejects the promise instead of resolving it with no
                    // files.
                    if (results.isEmpty()) {
                        ReflectUtils.reportError("problem", "pdf", mainActivity, promiseId5);
                        return;
                    }
                    JSONArray jSONArray = new JSONArray();
                    int i10 = 0;
                    for (Object obj : results) {
                        int i11 = i10 + 1;
                        // Guards against the index overflowing past Integer.MAX_VALUE before it is
                        // used.
                        if (i10 < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        Pair2 pair2 = (Pair2) obj;
                        List list = (List) pair2.first;
                        File file5 = (File) pair2.second;
                        int tokenNumber2 = mainActivity.tokenCounter + 1;
                        mainActivity.tokenCounter = tokenNumber2;
                        String tokenId2 = ReflectUtils.createToken(tokenNumber2, "out");
                        mainActivity.outputFiles.put(tokenId2, file5);
                        // Names are 1-based per output. For example, base "scan" gives
                        // "scan-1.pdf", "scan-2.pdf" and so on.
                        jSONArray.put(new JSONObject().put("token", tokenId2).put("name", pdfBaseName + "-" + i11 + ".pdf").put("pages", list.size()).put("bytes", file5.length()));
                        i10 = i11;
                    }
                    // skipped counts requests that produced no file. For example, 5 requests and 3
                    // results give 2.
                    mainActivity.resolvePromise(promiseId5, new JSONObject().put("files", jSONArray).put("skipped", requests3.size() - results.size()));
                    return;
                default:
                    Uri uri2 = (Uri) this.arg1;
                    String promiseId6 = (String) this.arg2;
                    String resolvedName2 = (String) this.arg3;
                    String imageName = (String) this.arg4;
                    int i13 = MainActivity.launchCount;
                    boolean z = false;
                    // No Uri means there is nothing to share, so the promise resolves with shared
                    // set to false rather than being rejected.
                    if (uri2 == null) {
                        mainActivity.resolvePromise(promiseId6, new JSONObject().put("shared", false));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(resolvedName2);
                    intent.putExtra("android.intent.extra.STREAM", uri2);
                    intent.putExtra("android.intent.extra.SUBJECT", imageName);
                    // Set on both the intent and the chooser so the receiving app can read the Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        mainActivity.startActivity(Intent.createChooser(intent, imageName).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                        objResult = UnitValue.INSTANCE;
                    } catch (Throwable th6) {
                        objResult = new Failure(th6);
                    }
                    // shared is true once the chooser starts, whether or not the user finishes
                    // sharing.
                    if (!(objResult instanceof Failure)) {
                        z = true;
                    }
                    mainActivity.resolvePromise(promiseId6, new JSONObject().put("shared", z));
                    return;
            }
        } catch (JSONException e) {
            // JSONObject.put throws a checked JSONException. It is passed on unwrapped.
            throw rethrowUnchecked(e);
        }
    }

    // Lets checked exceptions pass through run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
