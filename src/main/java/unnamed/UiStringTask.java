/*
 * Runs one UI action for a web bridge, chosen by mode, against the bridge's MainActivity;
 * depending on the mode, arg is a request id, a JSON string, message text or a URI. Mode 0 and the
 * default launch image pickers and report no-picker for arg when launching fails. Mode 1 opens a
 * share chooser, while 2, 7 and 8 resolve arg's promise with fixed values. Modes 3 and 4 go
 * through ensureCameraPermission, 5 shows a toast and 6 opens a URI; every branch returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.widget.Toast;

import com.evletra.docscanner.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class UiStringTask implements Supplier {
    public final int mode;
    public final WebBridge bridge;
    public final String arg;

    /**
     * The third argument is never read; this constructor always selects mode 2, which resolves
     * arg's promise with no value.
     */
    public UiStringTask(WebBridge bridge, String arg, String ignored) {
        this.mode = 2;
        this.bridge = bridge;
        this.arg = arg;
    }

    public UiStringTask(WebBridge bridge, String arg, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.arg = arg;
    }

    @Override
    public Object get() {
        // JSONObject.put throws the checked JSONException, which get cannot declare; the outer
        // catch hands anything thrown on to sneakyThrow unchanged.
        try {
            switch (mode) {
                case 0: { // pick multiple images
                    UnitValue result = UnitValue.INSTANCE;
                    final MainActivity activity = this.bridge.activity;
                    // The id is stored before launching and cleared again when the launch fails,
                    // so after a failed launch it is null again.
                    activity.pendingPhotosId = this.arg;
                    final Image image = Image.DEFAULT;
                    final Page pageType = Page.ALL;
                    {
                        Object outcome = result;
                        try {
                            ScannerHandle launcher = activity.pickMultiple;
                            if (launcher == null) {
                                // A null launcher throws either way, from throwUninitialized or
                                // from throw null, and the catch below turns that into the failure
                                // path.
                                Checks.throwUninitialized("pickMultiple");
                                throw null;
                            }
                            int sdkInt = Build.VERSION.SDK_INT;
                            // The system limit is read only on API 33 and up, or on API 30 and up
                            // with the R extension at version 2 or more, where that MediaStore
                            // call exists; elsewhere the limit is Integer.MAX_VALUE.
                            int maxLimit = (sdkInt >= Build.VERSION_CODES.TIRAMISU || (sdkInt >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2))
                                    ? MediaStore.getPickImagesMaxLimit()
                                    : Integer.MAX_VALUE;
                            final Page pickMode = Page.ALL;
                            {
                                ConfigSlot config = new ConfigSlot();
                                config.page = pageType;
                                if (sdkInt >= Build.VERSION_CODES.TIRAMISU || (sdkInt >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                                    MediaStore.getPickImagesMaxLimit();
                                }
                                config.page = pickMode;
                                config.index = maxLimit;
                                config.image = image;
                                outcome = result;
                                launcher.launch(config);
                            }
                        } catch (Throwable th) {
                            // Any throwable becomes a Failure, which the check below treats as an
                            // error; the exception itself is not rethrown.
                            outcome = new Failure(th);
                        }
                        if (Result.exceptionOrNull(outcome) != null) {
                            activity.pendingPhotosId = null;
                            // Reports the no-picker error for this request id through
                            // ReflectUtils.
                            ReflectUtils.reportError("__err", "no-picker", activity, this.arg);
                        }
                    }
                    return result;
                }
                case 1: { // share text, url and an optional file
                    // Any error here, such as invalid JSON or no activity to handle the chooser,
                    // is swallowed, and the mode still returns normally.
                    try {
                        JSONObject jsonObject = new JSONObject(this.arg);
                        // A missing title falls back to a fixed default; optString returns an
                        // empty string for a missing uri, which isBlank maps to no file.
                        String title = jsonObject.optString("title", "SnapDoc");
                        String uriString = jsonObject.optString("uri");

                        Uri fileUri;
                        {
                            String s = uriString;
                            fileUri = (s == null || StringUtils.isBlank(s)) ? null : Uri.parse(s);
                        }

                        // Combine text + url
                        String text = jsonObject.optString("text");

                        String url = jsonObject.optString("url");

                        ArrayList list = new ArrayList();
                        // Blank parts are dropped before joining with newlines: text "a" and url
                        // "b" give "a\nb", text "a" with a blank url gives "a", and both blank
                        // give an empty string.
                        for (Object part : Lists.asList(new String[]{text, url})) {

                            String partText = (String) part;

                            if (!StringUtils.isBlank(partText)) {
                                list.add(part);
                            }
                        }
                        String shareText = Lists.join(list, "\n");

                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", title);

                        // With a file, the MIME type defaults to application/pdf when blank, the
                        // URI goes in as the stream with read permission, and text is attached
                        // only if non-blank. Without a file, the share is plain text, even when
                        // the text is empty.
                        if (fileUri != null) {
                            String mime = jsonObject.optString("mime");
                            shareIntent.setType(StringUtils.isBlank(mime) ? "application/pdf" : mime);
                            shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (!StringUtils.isBlank(shareText)) {
                                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                            }
                        } else {
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        }
                        Intent chooser = Intent.createChooser(shareIntent, title);

                        // The read grant is repeated on the chooser, which is the intent actually
                        // started.
                        if (fileUri != null) {
                            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        this.bridge.activity.startActivity(chooser);
                    } catch (Throwable th) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: { // resolve with no value
                    this.bridge.activity.resolvePromise(this.arg, null);
                    return UnitValue.INSTANCE;
                }
                case 3: { // code scan, needs camera permission
                    MainActivity activity = this.bridge.activity;
                    // The ScannerTask names MainActivity.startCodeScan(String); it goes to
                    // ensureCameraPermission with the request id and a JSON object holding
                    // problem=denied.
                    ScannerTask scannerTask = new ScannerTask(activity,
                            MainActivity.class, "startCodeScan",
                            "startCodeScan(Ljava/lang/String;)V", 1);
                    activity.ensureCameraPermission(this.arg,
                            new JSONObject().put("problem", "denied"),
                            scannerTask);
                    return UnitValue.INSTANCE;
                }
                case 4: { // camera launch, needs camera permission
                    MainActivity activity = this.bridge.activity;
                    // Same as mode 3, but the task names launchCamera(String) and the JSON object
                    // uses the __err key instead of problem.
                    ScannerTask scannerTask = new ScannerTask(activity,
                            MainActivity.class, "launchCamera",
                            "launchCamera(Ljava/lang/String;)V", 0);
                    activity.ensureCameraPermission(this.arg,
                            new JSONObject().put("__err", "denied"),
                            scannerTask);
                    return UnitValue.INSTANCE;
                }
                case 5: { // toast
                    Toast.makeText(this.bridge.appContext(), this.arg, Toast.LENGTH_SHORT).show();
                    return UnitValue.INSTANCE;
                }
                case 6: { // open uri in an external app
                    Context activity = this.bridge.activity;
                    // Uri.parse sits outside the try; if starting the VIEW activity throws, for
                    // example when no app can open the URI, the error is ignored.
                    Uri uri = Uri.parse(this.arg);
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Throwable th) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: { // resolve: not earned, zero minutes
                    // Modes 7 and 8 resolve with fixed JSON: earned false with minutes 0 here,
                    // earned false alone in mode 8.
                    this.bridge.activity.resolvePromise(this.arg,
                            new JSONObject().put("earned", false).put("minutes", 0));
                    return UnitValue.INSTANCE;
                }
                case 8: { // resolve: not earned
                    this.bridge.activity.resolvePromise(this.arg,
                            new JSONObject().put("earned", false));
                    return UnitValue.INSTANCE;
                }
                default: { // pick visual media
                    // Every mode outside 0 to 8, such as 9 or -1, lands here: an image-only visual
                    // media picker. The id is kept in pendingRequestId rather than
                    // pendingPhotosId, with the same clear-and-report handling when the launch
                    // fails.
                    UnitValue result = UnitValue.INSTANCE;
                    MainActivity activity = this.bridge.activity;
                    activity.pendingRequestId = this.arg;
                    Object outcome = result;
                    try {
                        ScannerHandle launcher = activity.pickVisualMedia;
                        if (launcher == null) {
                            Checks.throwUninitialized("pickVisualMedia");
                            throw null;
                        }
                        ConfigSlot request = MediaRequests.imageOnly();
                        outcome = result;
                        launcher.launch(request);
                    } catch (Throwable th) {
                        outcome = new Failure(th);
                    }
                    if (Result.exceptionOrNull(outcome) != null) {
                        activity.pendingRequestId = null;
                        ReflectUtils.reportError("__err", "no-picker", activity, this.arg);
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked exceptions leave without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(...),
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
