/*
 * Carries out one call from the web page on the native side. get() switches on kind, reads payload
 * and looks up the page's tokens in MainActivity's sourceUris and outputFiles maps. It then either
 * opens a system UI (the document scanner, a file picker, the folder picker or the share chooser)
 * or queues a task on the activity's ioExecutor. Launch paths store callbackId in a pending field
 * on MainActivity so that a later result can be matched to the page, while queued tasks receive
 * callbackId directly. Bad or unusable input is answered through ReflectUtils.reportError with a
 * short code such as "empty", "gone" or "no-picker".
 */
package unnamed;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call from the web page to the native side; {@code kind} selects the action,
 * {@code payload} carries its arguments and {@code callbackId} names the page's callback.
 */
public final class BridgeAction implements Supplier {
    public final String callbackId;

    /**
     * Values 0 to 12 select a case in get(). Any other value falls to the default, which builds a
     * PDF from image data.
     */
    public final int kind;
    /**
     * Only its activity field is read, and every case works against that one MainActivity
     * instance.
     */
    public final WebBridge owner;
    /**
     * Every JSON case parses it from scratch inside get(). Kinds 1 and 5 instead read it as a
     * comma-separated list of MIME types.
     */
    public final String payload;

    /**
     * Stores the arguments as given; nothing is parsed or checked until get() runs.
     */
    public BridgeAction(WebBridge owner, String callbackId, String payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callbackId = callbackId;
        this.payload = payload;
    }

    /**
     * Runs synchronously on the calling thread. Heavy work is queued on mainActivity.ioExecutor,
     * and results reach the page later through callbackId. For that reason the return value
     * carries no outcome: it is UnitValue.INSTANCE, except on the scanner path's argument-check
     * branches, which return null.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            // Scanner launch. A payload that is not valid JSON gives a null request, so the
            // defaults apply: mode "document", limit 20 and auto true.
            case 0: {
                String callbackId = this.callbackId;
                Object parsed;
                try {
                    // A parse failure is caught and stored as a Failure, which becomes a null
                    // request on the next line instead of an exception. Every JSON case below
                    // repeats this pattern.
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                MainActivity mainActivity = this.owner.activity;
                String mode = request != null ? request.optString("mode", "document") : null;
                // mode can only be null here when request is null, because optString is given a
                // default.
                if (mode == null) {
                    mode = "document";
                }
                int limit = request != null ? request.optInt("limit", 20) : 20;
                boolean auto = request != null ? request.optBoolean("auto", true) : true;
                ScannerOptionsBuilder scannerOptionsBuilder = new ScannerOptionsBuilder();
                // "id" mode ignores limit and allows exactly 2 pages. Other modes pass limit
                // (default 20) through RangeUtils.coerceIn with the bounds 1 and 30.
                int pageLimit = mode.equals("id") ? 2 : RangeUtils.coerceIn(limit, 1, 30);
                // Preconditions.checkArgument throws IllegalArgumentException when pageLimit is 0
                // or less. The "id" branch always gives 2.
                Preconditions.checkArgument(pageLimit > 0, "pageLimit should be be greater than or equal to 1");
                scannerOptionsBuilder.pageLimit = pageLimit;
                // Builds a one-element array holding the single result format 101. It copies an
                // empty array into one a slot longer and fills that last slot.
                int[] noFormats = new int[0];
                int[] resultFormats = Arrays.copyOf(noFormats, noFormats.length + 1);
                resultFormats[noFormats.length] = 101;
                scannerOptionsBuilder.resultFormats = resultFormats;
                // Example: mode "receipt" with auto true gives 1. Mode "receipt" with auto false
                // gives 3, and mode "id" gives 3 whatever auto holds.
                int scannerMode = (!mode.equals("id") && auto) ? 1 : 3;
                scannerOptionsBuilder.mode = scannerMode;
                // Mode 1 turns on filter, shadow removal, stain removal and auto enhancements
                // together. Mode 3 turns all four off.
                if (scannerMode == 1) {
                    scannerOptionsBuilder.filterAllowed = true;
                    scannerOptionsBuilder.shadowRemovalAllowed = true;
                    scannerOptionsBuilder.stainRemovalAllowed = true;
                    scannerOptionsBuilder.autoEnhancements = true;
                } else if (scannerMode != 2) {
                    if (scannerMode != 3) {
                        throw new IllegalArgumentException("Invalid scanner mode: " + scannerMode);
                    }
                    scannerOptionsBuilder.filterAllowed = false;
                    scannerOptionsBuilder.shadowRemovalAllowed = false;
                    scannerOptionsBuilder.stainRemovalAllowed = false;
                    scannerOptionsBuilder.autoEnhancements = false;
                } else {
                    scannerOptionsBuilder.filterAllowed = false;
                    scannerOptionsBuilder.shadowRemovalAllowed = true;
                    scannerOptionsBuilder.stainRemovalAllowed = true;
                    scannerOptionsBuilder.autoEnhancements = false;
                }
                ScannerOptions scannerOptions = new ScannerOptions(scannerOptionsBuilder);
                // Set before any of the checks below, so pendingScanId holds this callback even
                // when the Task later fails. The failure listener still gets callbackId directly.
                mainActivity.pendingScanId = callbackId;
                ScannerClient scannerClient = new ScannerClient(scannerOptions);
                // Both clocks are read once, and the same pair goes to every recordError call
                // below, so each error record measures from the same start.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long currentTimeMillis = System.currentTimeMillis();
                Context applicationContext = mainActivity.getApplicationContext();
                RequestBuilder requestBuilder = new RequestBuilder();
                ResultCallbackData resultCallback = new ResultCallbackData();
                // The client's token is copied into the callback data, which is wrapped for the
                // request builder before the UI-create event is logged through the client's
                // analytics.
                resultCallback.token = scannerClient.token;
                requestBuilder.callback = new ResultCallbackWrapper(resultCallback);
                PairSource pairSource = new PairSource(requestBuilder);
                scannerClient.analytics.log(pairSource, EventType.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE);
                // task stays null while every check passes. Each failed check assigns a failed
                // Task, and later checks run only while task is still null, so the first failure
                // wins.
                Task task = null;
                // When the ActivityManager service is unavailable, the memory check is skipped
                // instead of failing the request.
                ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // Example: totalMem of 2147483648 bytes gives 2.0 GB, which passes. 1610612736
                    // bytes gives 1.5 GB, which is below 1.7, so the request fails with code 18
                    // after a LOW_MEMORY record.
                    float totalRamGb = memoryInfo.totalMem / 1024.0f / 1024.0f / 1024.0f;
                    String ramMessage = "total RAM (GB) = " + totalRamGb;
                    if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                        Log.d("GmsDocumentScannerImpl", ramMessage);
                    }
                    if (totalRamGb < 1.7f) {
                        scannerClient.recordError(ErrorCode.LOW_MEMORY, elapsedRealtime, currentTimeMillis);
                        task = Tasks.forException(new ScannerException(18, "Device RAM is below the minimal requirement for this feature: 1.7 GB"));
                    }
                }
                if (task == null) {
                    // sdkInitialized is static, so DocScanInit.initialize runs the first time any
                    // instance reaches this point and is skipped afterwards while the flag stays
                    // true.
                    if (!ScannerClient.sdkInitialized) {
                        DocScanInit.initialize(applicationContext, scannerClient.logger);
                        ScannerClient.sdkInitialized = true;
                    }
                    // Its only effect is to throw NullPointerException when ScannerModule.instance
                    // is null.
                    ScannerModule.instance.getClass();
                    int gmsVersion = GooglePlayServicesUtilLight.getApkVersion(applicationContext);
                    String versionMessage = "gmsVersion=" + gmsVersion;
                    if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                        Log.d("GmsDocumentScannerImpl", versionMessage);
                    }
                    // A Play services APK version below the threshold fails with code 14 and a
                    // GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD record, before any intent resolution is
                    // tried.
                    if (gmsVersion < 233900000) {
                        scannerClient.recordError(ErrorCode.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis);
                        task = Tasks.forException(new ScannerException(14, "Feature not available in the current version of the Google Play services"));
                    } else {
                        PackageManager packageManager = applicationContext.getPackageManager();
                        // Asks the PackageManager whether the Play services package has an
                        // activity for the scan action. A version that passes the number check but
                        // lacks that activity gets the same code 14 failure.
                        Intent scanAction = new Intent().setPackage("com.google.android.gms").setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT");
                        boolean scanActivityAvailable = true;
                        if (scanAction.resolveActivity(packageManager) == null) {
                            scanActivityAvailable = false;
                        }
                        String availabilityMessage = "isDocScanActivityAvailable=" + scanActivityAvailable;
                        if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                            Log.d("GmsDocumentScannerImpl", availabilityMessage);
                        }
                        if (!scanActivityAvailable) {
                            scannerClient.recordError(ErrorCode.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis);
                            task = Tasks.forException(new ScannerException(14, "Feature not available in the current version of the Google Play services"));
                        } else {
                            // Leaving task null here is what lets the launch block below run.
                            task = null;
                        }
                    }
                }
                if (task == null) {
                    // The callbacks binder is registered under its interface descriptor and
                    // wrapped in a Bundle. The Bundle, not the binder itself, is what the intent
                    // carries as the "bundle_binder_extra_callbacks" extra.
                    ScannerCallbacksBinder scannerCallbacks = new ScannerCallbacksBinder();
                    scannerCallbacks.attachInterface(scannerCallbacks, "com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerCallbacks");
                    Bundle bundle = new Bundle();
                    bundle.putBinder("bundle_binder_extra_callbacks", scannerCallbacks);
                    // Every option set on the builder is copied into extras here, and no initial
                    // image URIs are given.
                    Intent scannerIntent = new Intent(mainActivity, GmsDocumentScanningDelegateActivity.class).putExtra("boolean_extra_request_uris_in_result_intent", true).putExtras(new Intent().putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null).putExtra("int_extra_default_capture_mode", 1).putExtra("boolean_extra_flash_mode_change_allowed", true).putExtra("boolean_extra_gallery_import_allowed", true).putExtra("boolean_extra_enable_gallery_import_auto_transform", true).putExtra("int_extra_page_limit_max", scannerClient.options.pageLimit).putExtra("boolean_extra_page_edit_listener_enabled", false).putExtra("int_array_extra_result_formats", scannerClient.options.resultFormats).putExtra("boolean_extra_enable_all_new_features_by_default", scannerClient.options.mode).putExtra("boolean_extra_filter_allowed", scannerClient.options.filterAllowed).putExtra("boolean_extra_shadow_removal_allowed", scannerClient.options.shadowRemovalAllowed).putExtra("boolean_extra_stain_removal_allowed", scannerClient.options.stainRemovalAllowed).putExtra("boolean_extra_enable_compute_hash_for_gallery_image", false).putExtra("boolean_extra_enable_auto_enhancements", scannerClient.options.autoEnhancements).putExtra("string_extra_camera_id", "")).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra("bundle_binder_extra_callbacks", bundle);
                    // Only when this app's own package name equals the Play services package does
                    // the result of GmsDocumentScanningDelegateActivity.k get an explicit
                    // component. Otherwise the delegate intent built above is used as it is.
                    Intent launchIntent = applicationContext.getPackageName().equals("com.google.android.gms") ? GmsDocumentScanningDelegateActivity.k(applicationContext, scannerIntent).setComponent(new ComponentName("com.google.android.gms", "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity")) : scannerIntent;
                    // requestCode comes from a static counter that is increased on every launch.
                    // Successive PendingIntents therefore get distinct request codes and do not
                    // match an earlier one.
                    int requestCode = ScannerClient.requestCounter;
                    ScannerClient.requestCounter = requestCode + 1;
                    boolean immutable = PendingFlags.check(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE);
                    // An intent with no component ends get() here: ThrowUtils.throwArgument is
                    // called, null is returned, and no Task listeners are attached.
                    if (launchIntent.getComponent() == null) {
                        ThrowUtils.throwArgument("Must set component on Intent.");
                        return null;
                    } else {
                        // These checks combine PendingFlags.check results with the immutable flag.
                        // Each rejected combination stops get() the same way as a missing
                        // component.
                        if (PendingFlags.check(0, 1)) {
                            if (immutable) {
                                ThrowUtils.throwArgument("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.");
                                return null;
                            }
                        } else if (!immutable) {
                            ThrowUtils.throwArgument("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.");
                            return null;
                        }
                        // The copy is what gets filled in and wrapped, so launchIntent itself is
                        // left unchanged.
                        Intent intent = new Intent(launchIntent);
                        // Only when immutable is false are a missing package, action, category,
                        // data and clip data filled with empty values. Each is skipped if the
                        // field is already set or if PendingFlags.check with its number holds.
                        if (!immutable) {
                            if (intent.getPackage() == null) {
                                intent.setPackage(intent.getComponent().getPackageName());
                            }
                            if (!PendingFlags.check(0, 3) && intent.getAction() == null) {
                                intent.setAction("");
                            }
                            if (!PendingFlags.check(0, 9) && intent.getCategories() == null) {
                                intent.addCategory("");
                            }
                            if (!PendingFlags.check(0, 5) && intent.getData() == null) {
                                intent.setDataAndType(Uri.EMPTY, "*/*");
                            }
                            if (!PendingFlags.check(0, 17) && intent.getClipData() == null) {
                                intent.setClipData(PendingFlags.EMPTY_CLIP);
                            }
                        }
                        // The flags argument is always FLAG_IMMUTABLE, whatever the immutable
                        // variable held.
                        PendingIntent pendingIntent = PendingIntent.getActivity(mainActivity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                        // A null PendingIntent becomes a code 13 failure, after an UNKNOWN_ERROR
                        // record.
                        if (pendingIntent == null) {
                            scannerClient.recordError(ErrorCode.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis);
                            task = Tasks.forException(new ScannerException(13, "Failed to create IntentSender"));
                        } else {
                            task = Tasks.forResult(pendingIntent.getIntentSender());
                        }
                    }
                }
                // Both listeners are attached, whichever way task was produced. ScannerCallback
                // mode 0 receives the IntentSender on MainExecutors.MAIN through CallbackAdapter,
                // and mode 1 receives any failed Task from the checks above.
                task.addOnSuccessListener(MainExecutors.MAIN, new CallbackAdapter(2, new ScannerCallback(mainActivity, callbackId, 0)));
                task.addOnFailureListener(new ScannerCallback(mainActivity, callbackId, 1));
                return UnitValue.INSTANCE;
            }
            // PDF picker. The payload is split on commas, each piece is trimmed and empty pieces
            // are dropped. Example: " application/pdf, ,image/png" gives [application/pdf,
            // image/png].
            case 1: {
                MainActivity mainActivity = this.owner.activity;
                Iterable<String> parts = StringUtils.split(this.payload, new String[]{","});
                ArrayList trimmedParts = new ArrayList(Lists.capacityOf(parts));
                for (String part : parts) {
                    trimmedParts.add(StringUtils.trim(part).toString());
                }
                ArrayList mimeTypeList = new ArrayList();
                for (Object part : trimmedParts) {
                    if (((String) part).length() > 0) {
                        mimeTypeList.add(part);
                    }
                }
                String[] mimeTypes = (String[]) mimeTypeList.toArray(new String[0]);
                // Set before the launch so that the picker's result can be matched to this
                // callback. It is cleared again if the launch throws.
                mainActivity.pendingPickId = this.callbackId;
                Object launchResult;
                try {
                    ScannerHandle picker = mainActivity.pdfPicker;
                    // Checks.throwUninitialized reports the missing picker. The throw null makes
                    // sure the block never falls through, and whichever exception results is
                    // caught below.
                    if (picker == null) {
                        Checks.throwUninitialized("pdfPicker");
                        throw null;
                    }
                    if (mimeTypes.length == 0) {
                        mimeTypes = new String[]{"*/*"};
                    }
                    picker.launch(mimeTypes);
                    launchResult = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    launchResult = new Failure(e);
                }
                // Any exception from the launch, including an uninitialized picker, clears
                // pendingPickId and reports "problem" with "no-picker".
                if (Result.exceptionOrNull(launchResult) != null) {
                    mainActivity.pendingPickId = null;
                    ReflectUtils.reportError("problem", "no-picker", mainActivity, this.callbackId);
                }
                return UnitValue.INSTANCE;
            }
            // Converts one source. The "token" field picks a Uri from sourceUris, and an
            // unparseable payload looks up the empty string. An unknown token reports "gone", and
            // no task is queued.
            case 2: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                Uri uri = (Uri) mainActivity.sourceUris.get(request != null ? request.optString("token") : "");
                if (uri == null) {
                    ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                } else {
                    // op is null only when request is null; then "mp4" is used. An empty op string
                    // given by the page is passed on unchanged.
                    String operation = request != null ? request.optString("op", "mp4") : null;
                    mainActivity.ioExecutor.execute(new DocumentTask(mainActivity, uri, operation != null ? operation : "mp4", this.callbackId, 5));
                }
                return UnitValue.INSTANCE;
            }
            // Builds output from groups of page numbers taken from one source, identified by
            // token.
            case 3: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                Uri uri = (Uri) mainActivity.sourceUris.get(request != null ? request.optString("token") : "");
                if (uri == null) {
                    ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                } else {
                    JSONArray groups = request != null ? request.optJSONArray("groups") : null;
                    ArrayList pageGroups = new ArrayList();
                    int groupCount = groups != null ? groups.length() : 0;
                    // Each group is a JSON array of page numbers. Entries that are not numbers
                    // become -1, and groups that are not arrays or are empty are skipped. Example:
                    // groups [[0,1],[],"x",[2,"a"]] yields [[0,1],[2,-1]].
                    for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                        JSONArray group = groups.optJSONArray(groupIndex);
                        if (group != null) {
                            ArrayList pages = new ArrayList();
                            int pageCount = group.length();
                            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                                pages.add(Integer.valueOf(group.optInt(pageIndex, -1)));
                            }
                            if (!pages.isEmpty()) {
                                pageGroups.add(pages);
                            }
                        }
                    }
                    // When nothing usable is left in groups, "empty" is reported and no task
                    // starts.
                    if (pageGroups.isEmpty()) {
                        ReflectUtils.reportError("problem", "empty", mainActivity, this.callbackId);
                    } else {
                        // A missing quality, or one for which StringUtils.isBlank holds, falls
                        // back to "high".
                        String quality = request.optString("quality", "high");
                        if (StringUtils.isBlank(quality)) {
                            quality = "high";
                        }
                        // The base name then goes through removeSuffix, first with ".pdf" and then
                        // with ".PDF". So "scan.pdf" yields "scan", and a name ending in ".Pdf"
                        // keeps that ending.
                        String name = request.optString("name");
                        // "document" is the base name when name is absent or StringUtils.isBlank holds for it.
                        String fileName = StringUtils.removeSuffix(StringUtils.removeSuffix(StringUtils.isBlank(name) ? "document" : name, ".pdf"), ".PDF");
                        mainActivity.ioExecutor.execute(new PdfBuildTask(mainActivity, uri, pageGroups, quality, this.callbackId, fileName));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Save-all. Output files are collected by token, then the folder picker opens. The
            // collected list waits in pendingSaveAllFiles until the picker's result arrives.
            case 4: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray files = request != null ? request.optJSONArray("files") : null;
                ArrayList exports = new ArrayList();
                int fileCount = files != null ? files.length() : 0;
                // Entries whose token is unknown are skipped without error. A blank name gets a
                // default numbered by the entry's position in files, counted from 1, so the third
                // entry gets "snapdoc-3.pdf" even if earlier entries were skipped.
                for (int index = 0; index < fileCount; index++) {
                    JSONObject entry = files.optJSONObject(index);
                    if (entry != null) {
                        File file = (File) mainActivity.outputFiles.get(entry.optString("token"));
                        if (file != null) {
                            String name = entry.optString("name");
                            if (StringUtils.isBlank(name)) {
                                name = "snapdoc-" + (index + 1) + ".pdf";
                            }
                            exports.add(new Pair2(file, name));
                        }
                    }
                }
                // "gone" also covers a missing or empty files array, since either leaves exports
                // empty.
                if (exports.isEmpty()) {
                    ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                } else {
                    // Both pending fields are set before the launch and both are cleared if it
                    // throws, so a failed launch leaves no stale list behind.
                    mainActivity.pendingSaveAllId = this.callbackId;
                    mainActivity.pendingSaveAllFiles = exports;
                    Object launchResult;
                    try {
                        ScannerHandle picker = mainActivity.treePicker;
                        if (picker == null) {
                            Checks.throwUninitialized("treePicker");
                            throw null;
                        }
                        // The folder picker takes no input, so null is passed.
                        picker.launch(null);
                        launchResult = UnitValue.INSTANCE;
                    } catch (Throwable e) {
                        launchResult = new Failure(e);
                    }
                    if (Result.exceptionOrNull(launchResult) != null) {
                        mainActivity.pendingSaveAllId = null;
                        mainActivity.pendingSaveAllFiles = null;
                        ReflectUtils.reportError("problem", "no-picker", mainActivity, this.callbackId);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                MainActivity mainActivity = this.owner.activity;
                Iterable<String> parts = StringUtils.split(this.payload, new String[]{","});
                ArrayList trimmedParts = new ArrayList(Lists.capacityOf(parts));
                for (String part : parts) {
                    trimmedParts.add(StringUtils.trim(part).toString());
                }
                ArrayList mimeTypeList = new ArrayList();
                for (Object part : trimmedParts) {
                    if (((String) part).length() > 0) {
                        mimeTypeList.add(part);
                    }
                }
                String[] mimeTypes = (String[]) mimeTypeList.toArray(new String[0]);
                // Same flow as kind 1, but through pdfMultiPicker, with pendingMultiPickId holding
                // the pending callback.
                mainActivity.pendingMultiPickId = this.callbackId;
                Object launchResult;
                try {
                    ScannerHandle picker = mainActivity.pdfMultiPicker;
                    if (picker == null) {
                        Checks.throwUninitialized("pdfMultiPicker");
                        throw null;
                    }
                    if (mimeTypes.length == 0) {
                        mimeTypes = new String[]{"*/*"};
                    }
                    picker.launch(mimeTypes);
                    launchResult = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    launchResult = new Failure(e);
                }
                // On a launch failure only pendingMultiPickId is cleared; pendingPickId, used by
                // kind 1, is left as it was.
                if (Result.exceptionOrNull(launchResult) != null) {
                    mainActivity.pendingMultiPickId = null;
                    ReflectUtils.reportError("problem", "no-picker", mainActivity, this.callbackId);
                }
                return UnitValue.INSTANCE;
            }
            // Shares output files. Each token resolves to a File, which FileProvider turns into a
            // content URI under the authority made of the package name plus ".fileprovider".
            case 6: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray files = request != null ? request.optJSONArray("files") : null;
                ArrayList shareUris = new ArrayList();
                int fileCount = files != null ? files.length() : 0;
                for (int index = 0; index < fileCount; index++) {
                    JSONObject entry = files.optJSONObject(index);
                    if (entry != null) {
                        File file = (File) mainActivity.outputFiles.get(entry.optString("token"));
                        if (file != null) {
                            Object uriResult;
                            try {
                                // getUriForFile throws for a file outside the provider's
                                // configured paths. That file is then skipped instead of failing
                                // the whole share.
                                uriResult = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", file);
                            } catch (Throwable e) {
                                uriResult = new Failure(e);
                            }
                            if (uriResult instanceof Failure) {
                                uriResult = null;
                            }
                            Uri uri = (Uri) uriResult;
                            if (uri != null) {
                                shareUris.add(uri);
                            }
                        }
                    }
                }
                // With nothing to share, the promise is resolved with shared false instead of
                // reporting an error.
                if (shareUris.isEmpty()) {
                    try {
                        mainActivity.resolvePromise(this.callbackId, new JSONObject().put("shared", false));
                    } catch (JSONException e) {
                        // sneakyThrow passes the checked JSONException out of get() without
                        // wrapping it.
                        throw sneakyThrow(e);
                    }
                } else {
                    Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                    shareIntent.setType("application/pdf");
                    shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareUris);
                    // Set on both the share intent and the chooser so the receiving app can read
                    // the content URIs.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Object shareResult;
                    try {
                        // The chooser title includes the count, for example "Share 3 files" for
                        // three URIs. shared becomes true when startActivity returns without
                        // throwing, which means the chooser opened, not that a file was sent.
                        mainActivity.startActivity(Intent.createChooser(shareIntent, "Share " + shareUris.size() + " files").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                        shareResult = UnitValue.INSTANCE;
                    } catch (Throwable e) {
                        shareResult = new Failure(e);
                    }
                    try {
                        mainActivity.resolvePromise(this.callbackId, new JSONObject().put("shared", !(shareResult instanceof Failure)));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Collects a page selection and a rotation for each source and queues DocumentTask
            // variant 4 with them.
            case 7: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray sources = request != null ? request.optJSONArray("sources") : null;
                // A missing or empty sources array reports "empty". Sources that exist but where
                // no token resolves report "gone" further down.
                if (sources == null || sources.length() == 0) {
                    ReflectUtils.reportError("problem", "empty", mainActivity, this.callbackId);
                } else {
                    ArrayList scanRequests = new ArrayList();
                    int sourceCount = sources.length();
                    for (int index = 0; index < sourceCount; index++) {
                        JSONObject source = sources.optJSONObject(index);
                        if (source != null) {
                            Uri uri = (Uri) mainActivity.sourceUris.get(source.optString("token"));
                            if (uri != null) {
                                JSONArray pages = source.optJSONArray("pages");
                                // pageList stays null when the source has no "pages" array, which
                                // differs from the empty list that "pages": [] produces. Entries
                                // that are not numbers become -1.
                                ArrayList pageList = null;
                                if (pages != null) {
                                    ArrayList selectedPages = new ArrayList();
                                    int pageCount = pages.length();
                                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                                        selectedPages.add(Integer.valueOf(pages.optInt(pageIndex, -1)));
                                    }
                                    pageList = selectedPages;
                                }
                                // rotate defaults to 0 when absent.
                                scanRequests.add(new ScanRequest(uri, pageList, source.optInt("rotate", 0)));
                            }
                        }
                    }
                    if (scanRequests.isEmpty()) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        String quality = request.optString("quality", "high");
                        if (StringUtils.isBlank(quality)) {
                            quality = "high";
                        }
                        mainActivity.ioExecutor.execute(new DocumentTask(mainActivity, scanRequests, quality, this.callbackId, 4));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Reads only the token of each source; any pages or rotate fields are ignored. The
            // resolved Uris go to PdfBuildTask variant 1.
            case 8: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray sources = request != null ? request.optJSONArray("sources") : null;
                if (sources == null || sources.length() == 0) {
                    ReflectUtils.reportError("problem", "empty", mainActivity, this.callbackId);
                } else {
                    ArrayList uris = new ArrayList();
                    int sourceCount = sources.length();
                    for (int index = 0; index < sourceCount; index++) {
                        JSONObject source = sources.optJSONObject(index);
                        if (source != null) {
                            Uri uri = (Uri) mainActivity.sourceUris.get(source.optString("token"));
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                    }
                    if (uris.isEmpty()) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        // layout, format and quality each fall back to "vertical", "jpeg" and
                        // "high" when missing or blank.
                        String layout = request.optString("layout", "vertical");
                        if (StringUtils.isBlank(layout)) {
                            layout = "vertical";
                        }
                        String format = request.optString("format", "jpeg");
                        if (StringUtils.isBlank(format)) {
                            format = "jpeg";
                        }
                        String quality = request.optString("quality", "high");
                        if (StringUtils.isBlank(quality)) {
                            quality = "high";
                        }
                        mainActivity.ioExecutor.execute(new PdfBuildTask(mainActivity, uris, layout, format, quality, this.callbackId, 1));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Numbering. Sources are collected as in kind 7, but the rotation is fixed at 0.
            case 9: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray sources = request != null ? request.optJSONArray("sources") : null;
                if (sources == null || sources.length() == 0) {
                    ReflectUtils.reportError("problem", "empty", mainActivity, this.callbackId);
                } else {
                    ArrayList scanRequests = new ArrayList();
                    int sourceCount = sources.length();
                    for (int index = 0; index < sourceCount; index++) {
                        JSONObject source = sources.optJSONObject(index);
                        if (source != null) {
                            Uri uri = (Uri) mainActivity.sourceUris.get(source.optString("token"));
                            if (uri != null) {
                                JSONArray pages = source.optJSONArray("pages");
                                ArrayList pageList = null;
                                if (pages != null) {
                                    ArrayList selectedPages = new ArrayList();
                                    int pageCount = pages.length();
                                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                                        selectedPages.add(Integer.valueOf(pages.optInt(pageIndex, -1)));
                                    }
                                    pageList = selectedPages;
                                }
                                scanRequests.add(new ScanRequest(uri, pageList, 0));
                            }
                        }
                    }
                    if (scanRequests.isEmpty()) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        String position = request.optString("position", "bottom-center");
                        if (StringUtils.isBlank(position)) {
                            position = "bottom-center";
                        }
                        String format = request.optString("format", "n");
                        if (StringUtils.isBlank(format)) {
                            format = "n";
                        }
                        // A negative startAt is raised to 0, while startNumber is passed as given.
                        // Example: startAt -3 and startNumber 5 give NumberingOptions(0, 5,
                        // "bottom-center", "n") when position and format are absent.
                        int startAt = request.optInt("startAt", 0);
                        if (startAt < 0) {
                            startAt = 0;
                        }
                        int startNumber = request.optInt("startNumber", 1);
                        NumberingOptions numberingOptions = new NumberingOptions(startAt, startNumber, position, format);
                        String quality = request.optString("quality", "high");
                        if (StringUtils.isBlank(quality)) {
                            quality = "high";
                        }
                        mainActivity.ioExecutor.execute(new ActionTask(mainActivity, scanRequests, numberingOptions, quality, this.callbackId, 4));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Image export from sources. Only tokens are read, and the resolved Uris go to
            // ImageExportTask.
            case 10: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray sources = request != null ? request.optJSONArray("sources") : null;
                if (sources == null || sources.length() == 0) {
                    ReflectUtils.reportError("problem", "empty", mainActivity, this.callbackId);
                } else {
                    ArrayList uris = new ArrayList();
                    int sourceCount = sources.length();
                    for (int index = 0; index < sourceCount; index++) {
                        JSONObject source = sources.optJSONObject(index);
                        if (source != null) {
                            Uri uri = (Uri) mainActivity.sourceUris.get(source.optString("token"));
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                    }
                    if (uris.isEmpty()) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        // format and quality come straight from optString with the defaults "jpeg"
                        // and "high". A blank value sent by the page is not replaced here, unlike
                        // in kinds 8 and 9.
                        mainActivity.ioExecutor.execute(new ImageExportTask(uris, mainActivity, request.optString("format", "jpeg"), request.optString("quality", "high"), this.callbackId));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Works from image data carried in the payload instead of source tokens.
            // WebBridge.imageDataUrls builds the list from the "pages" array, which is null when
            // the payload did not parse.
            case 11: {
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONObject opts = request != null ? request.optJSONObject("opts") : null;
                ArrayList imageDataUrls = WebBridge.imageDataUrls(request != null ? request.optJSONArray("pages") : null);
                MainActivity mainActivity = this.owner.activity;
                if (imageDataUrls.isEmpty()) {
                    // Reports under "__err" rather than "problem", which is the key the
                    // token-based kinds use.
                    ReflectUtils.reportError("__err", "empty", mainActivity, this.callbackId);
                } else {
                    // The defaults "A4" and "high" apply only when opts is missing or lacks the
                    // key. A blank string inside opts is passed on unchanged.
                    String size = opts != null ? opts.optString("size", "A4") : null;
                    if (size == null) {
                        size = "A4";
                    }
                    String quality = opts != null ? opts.optString("quality", "high") : null;
                    if (quality == null) {
                        quality = "high";
                    }
                    mainActivity.ioExecutor.execute(new ImageExportTask(mainActivity, imageDataUrls, size, quality, this.callbackId));
                }
                return UnitValue.INSTANCE;
            }
            // Places several source pages per sheet. Sources are collected as in kind 9, with the
            // rotation fixed at 0.
            case 12: {
                MainActivity mainActivity = this.owner.activity;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONArray sources = request != null ? request.optJSONArray("sources") : null;
                if (sources == null || sources.length() == 0) {
                    ReflectUtils.reportError("problem", "empty", mainActivity, this.callbackId);
                } else {
                    ArrayList scanRequests = new ArrayList();
                    int sourceCount = sources.length();
                    for (int index = 0; index < sourceCount; index++) {
                        JSONObject source = sources.optJSONObject(index);
                        if (source != null) {
                            Uri uri = (Uri) mainActivity.sourceUris.get(source.optString("token"));
                            if (uri != null) {
                                JSONArray pages = source.optJSONArray("pages");
                                ArrayList pageList = null;
                                if (pages != null) {
                                    ArrayList selectedPages = new ArrayList();
                                    int pageCount = pages.length();
                                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                                        selectedPages.add(Integer.valueOf(pages.optInt(pageIndex, -1)));
                                    }
                                    pageList = selectedPages;
                                }
                                scanRequests.add(new ScanRequest(uri, pageList, 0));
                            }
                        }
                    }
                    if (scanRequests.isEmpty()) {
                        ReflectUtils.reportError("problem", "gone", mainActivity, this.callbackId);
                    } else {
                        // per defaults to 2 and is passed to PdfExportTask as given, with no range
                        // check here.
                        int pagesPerSheet = request.optInt("per", 2);
                        String quality = request.optString("quality", "high");
                        if (StringUtils.isBlank(quality)) {
                            quality = "high";
                        }
                        mainActivity.ioExecutor.execute(new PdfExportTask(mainActivity, scanRequests, pagesPerSheet, quality, this.callbackId));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Any kind outside 0 to 12 lands here. It reads pages and opts like kind 11 and queues
            // PdfBuildTask variant 0.
            default: {
                String callbackId = this.callbackId;
                Object parsed;
                try {
                    parsed = new JSONObject(this.payload);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject request = (JSONObject) (parsed instanceof Failure ? null : parsed);
                JSONObject opts = request != null ? request.optJSONObject("opts") : null;
                ArrayList imageDataUrls = WebBridge.imageDataUrls(request != null ? request.optJSONArray("pages") : null);
                MainActivity mainActivity = this.owner.activity;
                if (imageDataUrls.isEmpty()) {
                    ReflectUtils.reportError("__err", "empty", mainActivity, callbackId);
                } else {
                    String size = opts != null ? opts.optString("size", "A4") : null;
                    if (size == null) {
                        size = "A4";
                    }
                    String quality = opts != null ? opts.optString("quality", "high") : null;
                    if (quality == null) {
                        quality = "high";
                    }
                    // name falls back to a fixed default only when it is absent or the payload did
                    // not parse. Unlike kind 3, it is not checked for blankness and no ".pdf"
                    // suffix is removed.
                    String name = request != null ? request.optString("name", "SnapDoc") : null;
                    if (name == null) {
                        name = "SnapDoc";
                    }
                    mainActivity.ioExecutor.execute(new PdfBuildTask(mainActivity, imageDataUrls, size, quality, callbackId, name, 0));
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates with its own
        // type. The declared RuntimeException return type lets callers write throw sneakyThrow(e)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
