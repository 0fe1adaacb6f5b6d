/*
 * Runs one of several document jobs for MainActivity, chosen by taskType, and reads value, extra
 * and text differently in each case. Cases 0, 2, 4 and 5 do the work: copy files into a picked
 * folder, start text recognition on an image, render a PDF, or remux media. Cases 0, 4 and 5 end
 * by posting a follow-up Runnable through runOnUiThread; case 0 posts another DocumentTask with
 * type 1. Cases 1, 3 and 6 and the default printing case build a JSONObject for resolvePromise
 * under the id held in text, or report an error code through ReflectUtils.reportError. Errors in a
 * single step are caught and turned into Failure values, which become false or null results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.internal.zzn;
import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DocumentTask implements Runnable {
    /**
     * Selects the branch in run(): 0 through 6 each have their own case, and any other value falls
     * through to the printing branch.
     */
    public final int taskType;
    /**
     * Holds the payload for the chosen case, cast in run() to a Uri, List, String, JSONArray,
     * SaveCounter or File; a payload of the wrong type for the case fails with ClassCastException.
     */
    public final Object value;
    public final Object extra;
    public final MainActivity activity;
    /**
     * In the reporting and printing branches this is the promise id given to resolvePromise or
     * reportError. Case 2 reads it as the image data string, case 4 passes it to renderPdfToFile,
     * and in case 5 the value "audio" selects audio-only output.
     */
    public final String text;

    /**
     * The three general constructors store the same five fields and differ only in parameter order
     * and types, so a caller's argument types pick which one applies.
     */
    public DocumentTask(MainActivity activity, Object value, String text, String extra, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.value = value;
        this.text = text;
        this.extra = extra;
    }

    public DocumentTask(MainActivity activity, String text, Serializable value, Object extra, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.text = text;
        this.value = value;
        this.extra = extra;
    }

    public DocumentTask(Object value, MainActivity activity, String text, Object extra, int taskType) {
        this.taskType = taskType;
        this.value = value;
        this.activity = activity;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Builds a case-0 task: uri is the tree picked by the user, extra is the list of Pair2 entries
     * (a File and the display name to save it under), and text is the promise id.
     */
    public DocumentTask(Uri uri, ArrayList extra, MainActivity activity, String text) {
        this.taskType = 0;
        this.value = uri;
        this.extra = extra;
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Wraps the whole switch so checked exceptions, such as JSONException from JSONObject.put,
        // leave run() unchecked, because Runnable.run cannot declare them.
        try {
            switch (this.taskType) {
                case 0: {
                    // Copies each cached file into the chosen document tree
                    Uri uri = (Uri) this.value;
                    List list = (List) this.extra;
                    SaveCounter saveCounter = new SaveCounter();
                    // createDocument needs a parent document Uri, so the tree Uri is first turned
                    // into the document Uri of the tree's root.
                    Uri treeUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    MainActivity mainActivity = this.activity;
                    for (Object element : list) {
                        Pair2 pair = (Pair2) element;
                        File file = (File) pair.first;
                        String name = (String) pair.second;
                        Object saved;
                        try {
                            // Names that StringUtils.equalsOption matches against ".pdf" are
                            // created as application/pdf; all other names use the generic binary
                            // type.
                            String mimeType = StringUtils.equalsOption(name, ".pdf", true) ? "application/pdf" : "application/octet-stream";
                            Uri documentUri = DocumentsContract.createDocument(mainActivity.getContentResolver(), treeUri, mimeType, name);
                            // When the provider returns no document the entry counts as not saved,
                            // and the loop moves on to the next file.
                            if (documentUri == null) {
                                saved = Boolean.FALSE;
                            } else {
                                OutputStream outputStream = mainActivity.getContentResolver().openOutputStream(documentUri);
                                if (outputStream != null) {
                                    try {
                                        // The input stream is closed before the output stream. On
                                        // an error, closeFinally closes the stream with the
                                        // original error, which is then rethrown to the outer
                                        // catch and recorded as a Failure.
                                        FileInputStream fileInputStream = new FileInputStream(file);
                                        try {
                                            Streams.copy(fileInputStream, outputStream);
                                        } catch (Throwable copyError) {
                                            CloseHelper.closeFinally(fileInputStream, copyError);
                                            throw copyError;
                                        }
                                        fileInputStream.close();
                                    } catch (Throwable writeError) {
                                        CloseHelper.closeFinally(outputStream, writeError);
                                        throw writeError;
                                    }
                                    outputStream.close();
                                }
                                saved = Boolean.TRUE;
                            }
                        } catch (Throwable error) {
                            saved = new Failure(error);
                        }
                        // Any throwable from one entry becomes false here, so a single bad file
                        // never stops the rest of the copy loop.
                        if (saved instanceof Failure) {
                            saved = Boolean.FALSE;
                        }
                        if ((Boolean) saved) {
                            saveCounter.count++;
                        }
                    }
                    String promiseId = this.text;
                    // Hands the counter and the original list to a type-1 task on the UI thread.
                    // The list's size gives the total: 3 entries with 2 written resolve as
                    // {"saved":2,"total":3}.
                    mainActivity.runOnUiThread(new DocumentTask(mainActivity, promiseId, saveCounter, list, 1));
                    return;
                }
                case 1: {
                    SaveCounter saveCounter = (SaveCounter) this.value;
                    List items = (List) this.extra;
                    this.activity.resolvePromise(this.text, new JSONObject().put("saved", saveCounter.count).put("total", items.size()));
                    return;
                }
                case 2: {
                    // Runs text recognition on an image given as a base64 data URI
                    String language = (String) this.value;
                    String id = (String) this.extra;
                    ScannerCallback scannerCallback = new ScannerCallback(this.activity, id, 6);
                    String imageData = this.text;
                    Object decoded;
                    try {
                        // The base64 payload is taken as everything after the index
                        // StringUtils.indexOfSeparator returns. A negative index leaves no bitmap,
                        // and the callback then receives null.
                        int separatorIndex = StringUtils.indexOfSeparator(imageData);
                        if (separatorIndex < 0) {
                            decoded = null;
                        } else {
                            byte[] bytes = Base64.decode(imageData.substring(separatorIndex + 1), Base64.DEFAULT);
                            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        }
                    } catch (Throwable error) {
                        decoded = new Failure(error);
                    }
                    // A decode error and an undecodable image end the same way: no bitmap, and the
                    // callback is invoked with null.
                    Bitmap bitmap = (Bitmap) (decoded instanceof Failure ? null : decoded);
                    if (bitmap == null) {
                        scannerCallback.invoke(null);
                    } else {
                        Object created;
                        try {
                            // Lowercasing with Locale.ROOT lets "Korean" or "KOREAN" match
                            // regardless of device locale. Any unlisted language, including an
                            // empty one, falls back to the Latin options.
                            String lowerLanguage = language.toLowerCase(Locale.ROOT);
                            RecognizerOptions options;
                            switch (lowerLanguage) {
                                case "devanagari":
                                    options = new DevanagariOptions();
                                    break;
                                case "korean":
                                    options = new KoreanOptions();
                                    break;
                                case "japanese":
                                    options = new JapaneseOptions();
                                    break;
                                case "chinese":
                                    options = new ChineseOptions();
                                    break;
                                default:
                                    options = LatinOptions.INSTANCE;
                                    break;
                            }
                            created = RecognizerFactory.create(options);
                        } catch (Throwable error) {
                            created = new Failure(error);
                        }
                        Recognizer recognizer = (Recognizer) (created instanceof Failure ? null : created);
                        if (recognizer == null) {
                            scannerCallback.invoke(null);
                        } else {
                            Object processed;
                            try {
                                InputImageHolder input = InputImageHolder.create(bitmap);
                                Task detectionTask = ((zzn) recognizer).d(input);
                                processed = detectionTask;
                                // All three listeners run on the MainExecutors.MAIN executor.
                                // Success and failure both reach the same ScannerCallback through
                                // TextResultListener wrappers.
                                TextResultListener resultListener = new TextResultListener(scannerCallback);
                                CallbackAdapter successAdapter = new CallbackAdapter(5, resultListener);
                                MainThreadExecutor executor = MainExecutors.MAIN;
                                detectionTask.addOnSuccessListener(executor, successAdapter);
                                detectionTask.addOnFailureListener(executor, new TextResultListener(scannerCallback));
                                // Closes the recognizer once the task completes
                                CallbackAdapter closeAdapter = new CallbackAdapter(6, recognizer);
                                detectionTask.addOnCompleteListener(executor, closeAdapter);
                            } catch (Throwable error) {
                                processed = new Failure(error);
                            }
                            // If building the input or attaching the listeners threw, processed
                            // holds a Failure. The recognizer is then closed here, ignoring close
                            // errors, because the completion listener was never attached, and the
                            // callback gets null.
                            if (Result.exceptionOrNull(processed) != null) {
                                try {
                                    recognizer.close();
                                } catch (Throwable ignored) {
                                }
                                scannerCallback.invoke(null);
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    JSONArray items = (JSONArray) this.value;
                    List skipped = (List) this.extra;
                    // An empty result reports the "problem"/"unreadable" error instead of
                    // resolving. Otherwise skipped is the list size minus the file count: 5 inputs
                    // giving 3 files resolve with skipped 2.
                    if (items.length() == 0) {
                        ReflectUtils.reportError("problem", "unreadable", this.activity, this.text);
                    } else {
                        this.activity.resolvePromise(this.text, new JSONObject().put("files", items).put("skipped", skipped.size() - items.length()));
                    }
                    return;
                }
                case 4: {
                    ArrayList items = (ArrayList) this.value;
                    String id = (String) this.extra;
                    MainActivity mainActivity = this.activity;
                    // Rendering runs on the thread calling run(). Only the hand-off of the file to
                    // the UI goes through runOnUiThread, as a FileResultTask with code 1.
                    File file = PdfRenderUtils.renderPdfToFile(mainActivity, items, this.text);
                    mainActivity.runOnUiThread(new FileResultTask(file, mainActivity, id, 1));
                    return;
                }
                case 5: {
                    // Remuxes the picked media into an m4a (audio only) or mp4 file
                    Uri uri = (Uri) this.value;
                    String id = (String) this.extra;
                    // Any text other than exactly "audio" keeps both audio and video tracks and
                    // writes an mp4 file.
                    boolean audioOnly = this.text.equals("audio");
                    MainActivity mainActivity = this.activity;
                    String extension = audioOnly ? "m4a" : "mp4";
                    File docsDir = new File(mainActivity.getCacheDir(), "docs");
                    docsDir.mkdirs();
                    // The millisecond timestamp in the name keeps successive outputs in the docs
                    // cache folder from overwriting each other.
                    File output = new File(docsDir, "snapdoc-" + System.currentTimeMillis() + "." + extension);
                    MediaExtractor mediaExtractor = null;
                    MediaMuxer mediaMuxer = null;
                    Pair2 result = null;
                    try {
                        MediaExtractor extractor = new MediaExtractor();
                        mediaExtractor = extractor;
                        extractor.setDataSource(mainActivity, uri, null);
                        mediaMuxer = new MediaMuxer(output.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        HashMap trackMap = new HashMap();
                        int trackCount = mediaExtractor.getTrackCount();
                        for (int track = 0; track < trackCount; track++) {
                            MediaFormat trackFormat = mediaExtractor.getTrackFormat(track);
                            String mime = trackFormat.getString("mime");
                            if (mime != null && (audioOnly ? mime.startsWith("audio/")
                                    : mime.startsWith("audio/") || mime.startsWith("video/"))) {
                                // trackMap maps each selected extractor track index to the muxer
                                // track index that addTrack returned. Tracks left unselected are
                                // never read.
                                trackMap.put(track, mediaMuxer.addTrack(trackFormat));
                                mediaExtractor.selectTrack(track);
                            }
                        }
                        // With no matching track the muxer is never started, and result stays
                        // null.
                        if (!trackMap.isEmpty()) {
                            mediaMuxer.start();
                            int size = 1024;
                            // A 1024 × 1024 = 1,048,576-byte buffer is reused for every sample,
                            // each read in at offset 0.
                            ByteBuffer buffer = ByteBuffer.allocate(size * size);
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            while (true) {
                                int sampleSize = mediaExtractor.readSampleData(buffer, 0);
                                // A negative sample size marks the end of the source.
                                if (sampleSize < 0) {
                                    break;
                                }
                                // Samples whose track has no muxer mapping are not written, but
                                // advance() still runs so the loop keeps moving.
                                Integer muxerTrack = (Integer) trackMap.get(mediaExtractor.getSampleTrackIndex());
                                if (muxerTrack != null) {
                                    bufferInfo.offset = 0;
                                    bufferInfo.size = sampleSize;
                                    bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                                    bufferInfo.flags = mediaExtractor.getSampleFlags();
                                    mediaMuxer.writeSampleData(muxerTrack, buffer, bufferInfo);
                                }
                                mediaExtractor.advance();
                            }
                            mediaMuxer.stop();
                            // An output that came out empty after stop() is not reported; result
                            // stays null.
                            if (output.length() > 0L) {
                                result = new Pair2(output, output.getName());
                            }
                        }
                    } catch (Exception e) {
                        // On any Exception the partial output file is deleted, and result remains
                        // null for the UI callback.
                        output.delete();
                    } finally {
                        // The muxer is released before the extractor, and release errors are
                        // swallowed so that the UI callback below still runs.
                        if (mediaMuxer != null) {
                            try {
                                mediaMuxer.release();
                            } catch (Throwable ignored) {
                            }
                        }
                        if (mediaExtractor != null) {
                            try {
                                mediaExtractor.release();
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Posts the outcome to the UI thread; result is null whenever remuxing failed
                    // or produced nothing.
                    mainActivity.runOnUiThread(new AudioResultRunnable(result, mainActivity, id, 2));
                    return;
                }
                case 6: {
                    JSONArray files = (JSONArray) this.value;
                    SaveCounter failed = (SaveCounter) this.extra;
                    // Follows the same pattern as case 3. An empty file array reports the
                    // "problem"/"render" error; otherwise the failure count comes from the
                    // SaveCounter in extra.
                    if (files.length() == 0) {
                        ReflectUtils.reportError("problem", "render", this.activity, this.text);
                    } else {
                        this.activity.resolvePromise(this.text, new JSONObject().put("files", files).put("failed", failed.count));
                    }
                    return;
                }
                default: {
                    File file = (File) this.value;
                    String jobName = (String) this.extra;
                    // A null file reports the "__err"/"pdf" error and no print job is started.
                    if (file == null) {
                        ReflectUtils.reportError("__err", "pdf", this.activity, this.text);
                    } else {
                        PrintManager printManager = null;
                        boolean printed = false;
                        Object systemService = this.activity.getSystemService("print");
                        // A service that is missing or not a PrintManager leaves printed false,
                        // and the promise still resolves.
                        if (systemService instanceof PrintManager) {
                            printManager = (PrintManager) systemService;
                        }
                        if (printManager != null) {
                            // A blank job name is replaced by a fixed default, used both as the
                            // job title and by the adapter.
                            if (StringUtils.isBlank(jobName)) {
                                jobName = "SnapDoc";
                            }
                            Object printResult;
                            try {
                                // A4 and colour are passed as the job's starting attributes.
                                printManager.print(jobName, new PdfPrintAdapter(file, jobName), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setColorMode(PrintAttributes.COLOR_MODE_COLOR).build());
                                printResult = Boolean.TRUE;
                            } catch (Throwable error) {
                                printResult = new Failure(error);
                            }
                            // printed is true only when print() returned without throwing; it says
                            // nothing about whether the job later completed.
                            printed = (Boolean) (printResult instanceof Failure ? Boolean.FALSE : printResult);
                        }
                        this.activity.resolvePromise(this.text, new JSONObject().put("printed", printed));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The helper always throws, so this throw statement is never reached at run time. It
            // only tells the compiler that this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception (such as JSONException) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original Throwable
        // escapes as it is, checked or not.
        throw (T) thrown;
    }
}
