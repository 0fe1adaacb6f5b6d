/*
 * Runs one web-bridge request for the main activity, with the branch chosen by kind. Kind 0 saves
 * a produced file through the create-document launcher. Kind 1 shares a file as a PDF through a
 * chooser. Kind 2 speaks text with the shared text-to-speech engine, and any other kind hands the
 * work to the activity's I/O executor as a DocumentTask. Files are looked up by fileId in the
 * activity's outputFiles map. Each outcome is reported under callbackId through reportError,
 * resolvePromise or a ScannerCallback. Launch failures are caught and wrapped in Failure rather
 * than thrown, and get() returns the unit value from every branch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import androidx.core.content.FileProvider;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

/**
 * Holds everything one request needs, so it can be run later as a Supplier.
 */
public final class BridgeTask implements Supplier {
    public final WebBridge host;
    /**
     * Passed to every reporting call so the outcome reaches the matching pending request.
     */
    public final String callbackId;
    /**
     * Key into the activity's outputFiles map for kinds 0 and 1, passed on to the DocumentTask for
     * the default kind, and used as the text to speak for kind 2.
     */
    public final String fileId;
    /**
     * For kind 0 this is the value launched with the create-document contract and the source of
     * the guessed MIME type. For kind 1 it is the share subject and chooser title; for kind 2 it
     * is passed along with the text to the speech engine.
     */
    public final String argument;
    /**
     * Selects the branch in get(): 0, 1, 2, or any other value for the default branch.
     */
    public final int kind;

    public BridgeTask(int kind, WebBridge bridge, String callbackId, String fileId, String argument) {
        this.kind = kind;
        this.host = bridge;
        this.callbackId = callbackId;
        this.fileId = fileId;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (this.kind) {
                case 0: {
                    MainActivity mainActivity = this.host.activity;
                    // A missing entry is reported as "gone", and no picker is launched.
                    File file = (File) mainActivity.outputFiles.get(this.fileId);
                    if (file == null) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        // The pending id and file are set before the launch and cleared again
                        // below if the launch throws, so a failed launch leaves no stale pending
                        // save behind.
                        mainActivity.pendingSaveId = this.callbackId;
                        mainActivity.pendingSaveFile = new Pair2(file, this.argument);
                        // Set before launch so that the launch uses the MIME type guessed from
                        // argument.
                        mainActivity.createDocumentContract.mimeType = MainActivity.guessMimeType(this.argument);
                        Object outcome;
                        try {
                            mainActivity.createDocumentLauncher.launch(this.argument);
                            outcome = unit;
                        } catch (Throwable error) {
                            outcome = new Failure(error);
                        }
                        // Only when the launch threw are the pending fields reset and "no-picker"
                        // reported. A successful launch reports nothing here.
                        if (Result.exceptionOrNull(outcome) != null) {
                            mainActivity.pendingSaveId = null;
                            mainActivity.pendingSaveFile = null;
                            ReflectUtils.reportError("problem", "no-picker", mainActivity, this.callbackId);
                        }
                    }
                    return unit;
                }
                case 1: {
                    MainActivity mainActivity = this.host.activity;
                    File file = (File) mainActivity.outputFiles.get(this.fileId);
                    if (file == null) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        Object uriResult;
                        try {
                            // The authority is the package name plus ".fileprovider".
                            // getUriForFile throws for a file outside the provider's configured
                            // paths, and that error is caught here as a Failure.
                            uriResult = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", file);
                        } catch (Throwable error) {
                            uriResult = new Failure(error);
                        }
                        // A URI that could not be built is answered with shared false rather than
                        // an error report.
                        Uri uri = uriResult instanceof Failure ? null : (Uri) uriResult;
                        if (uri == null) {
                            mainActivity.resolvePromise(this.callbackId, new JSONObject().put("shared", false));
                        } else {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("application/pdf");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.putExtra("android.intent.extra.SUBJECT", this.argument);
                            // The chooser intent below needs the read grant too, so the receiving
                            // app can read the URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Object shareResult;
                            try {
                                mainActivity.startActivity(Intent.createChooser(intent, this.argument).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                                shareResult = unit;
                            } catch (Throwable error) {
                                shareResult = new Failure(error);
                            }
                            // shared is true only when startActivity returned without throwing. It
                            // does not tell whether the user then picked a target.
                            boolean shared = !(shareResult instanceof Failure);
                            mainActivity.resolvePromise(this.callbackId, new JSONObject().put("shared", shared));
                        }
                    }
                    return unit;
                }
                case 2: {
                    MainActivity mainActivity = this.host.activity;
                    ScannerCallback callback = new ScannerCallback(mainActivity, this.callbackId, 2);
                    // Text that is empty after trimming ends at once with false and leaves the
                    // engine untouched.
                    String text = StringUtils.trim(this.fileId).toString();
                    if (text.length() == 0) {
                        callback.invoke(Boolean.FALSE);
                    } else {
                        // The callback is stored in shared static state before speaking, so a
                        // newer request replaces the callback held from an older one.
                        SpeechEngine.callback = callback;
                        TextToSpeech textToSpeech = SpeechEngine.engine;
                        // The existing engine is reused only when it is ready. Otherwise it is
                        // shut down and a new engine is built, whose init listener gets the text
                        // and argument.
                        if (textToSpeech != null && SpeechEngine.ready) {
                            SpeechEngine.speak(textToSpeech, text, this.argument, callback);
                        } else {
                            if (textToSpeech != null) {
                                textToSpeech.shutdown();
                            }
                            // The engine is built on the application context rather than the
                            // activity.
                            SpeechEngine.engine = new TextToSpeech(mainActivity.getApplicationContext(), new TtsInitListener(callback, text, this.argument));
                        }
                    }
                    return unit;
                }
                default: {
                    MainActivity mainActivity = this.host.activity;
                    // The work runs on the I/O executor, so get() returns before it finishes. The
                    // DocumentTask receives fileId, argument, callbackId and 2.
                    mainActivity.ioExecutor.execute(new DocumentTask(mainActivity, this.fileId, (Serializable) this.argument, this.callbackId, 2));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler,
            // and the original throwable reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, without
        // a wrapper.
        throw (T) thrown;
    }
}
