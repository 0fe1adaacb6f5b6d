/*
 * Starts a code scan through Google Play services and records how each attempt ended. startScan
 * checks the Play services version, then asks whether the scanner module is available, then
 * continues on the main executor with a TypedHolder bound to this builder. A scan result comes
 * back through the static pendingResult pair, which deliverScanResult takes exactly once.
 * logScanEvent sends an event through the scanner module on a background executor. It also sends a
 * time-throttled log through the shared EventLogger.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class ScannerBuilder implements FeatureProvider {
    public static final Object pendingLock = new Object();
    /**
     * Holds the completion source and cancellation token of the scan awaiting a result; a null
     * value means none is pending.
     */
    public static final AtomicReference<Pair<TaskCompletionSource, CancellationTokenSource>> pendingResult =
            new AtomicReference<>();

    public static boolean scanning;

    public final Context context;
    public final ScannerModule scannerModule;
    public final ScannerOptions options;
    public final EventLogger eventLogger;

    public ScannerBuilder(Context context, ScannerOptions options) {
        EventLogger logger = new EventLogger(context, 0);
        ScannerModule module;
        // Both locks are on the same class, so the inner one re-enters. The module cache is
        // created on first use and then queried with a fresh key.
        synchronized (ModuleRegistry.class) {
            ScannerModuleKey key = new ScannerModuleKey();
            synchronized (ModuleRegistry.class) {
                LibraryCache instances = ModuleRegistry.instances;
                if (instances == null) {
                    instances = new LibraryCache(1);
                    ModuleRegistry.instances = instances;
                }
                module = (ScannerModule) instances.get(key);
            }
        }
        this.scannerModule = module;
        this.context = context;
        this.options = options;
        this.eventLogger = logger;
    }

    /**
     * Checks that the scanner module is available and then continues on the main thread.
     */
    public final Task startScan() {
        ModuleInfo.INSTANCE.getClass();
        Context context = this.context;
        // A Play services APK version below 221500000 fails at once with code 207, without
        // contacting the service.
        if (GooglePlayServicesUtilLight.getApkVersion(context) < 221500000) {
            // Start and end times are both taken now, so the logged elapsed time is about zero.
            logScanEvent(207, SystemClock.elapsedRealtime(), System.currentTimeMillis());
            return Tasks.forException(
                    new ScannerException(
                            207,
                            "Code scanner module is not supported on current Google Play"
                                    + " Services version, please upgrade."));
        }

        ScannerClient scanner = new ScannerClient(
                context, ScannerClient.API, ApiOptions.NO_OPTIONS, ClientSettings.DEFAULT_SETTINGS);
        FeatureProvider[] apis = {ScannerApi.API};
        Preconditions.checkNotNull(apis[0], "Requested API must not be null.");
        ApiRequest request = ApiRequest.fromApis(Arrays.asList(apis), false);
        Task availabilityTask;
        // An empty API list is answered locally with a positive availability response; otherwise a
        // remote availability call is made.
        if (request.apis.isEmpty()) {
            availabilityTask = Tasks.forResult(new ModuleAvailabilityResponse(true, 0));
        } else {
            ApiCallBuilder builder = new ApiCallBuilder();
            builder.features = new Feature[] {ModuleInstallFeatures.MODULE_CHECK};
            builder.methodKey = 27301;
            // Missing features are not resolved automatically here, so availability is only
            // reported.
            builder.autoResolveMissingFeatures = false;
            builder.call = new AvailabilityCall(scanner, request);
            availabilityTask = scanner.execute(0, builder.build());
        }
        TypedHolder continuation = new TypedHolder(28, this);
        availabilityTask.getClass();

        // The continuation runs on the main executor only if the availability task succeeds; a
        // failure passes through without running it.
        return availabilityTask.onSuccessTask(MainExecutors.MAIN, continuation);
    }

    public static void deliverScanResult(ScanWrapper result, int errorCode) {
        // getAndSet(null) clears the slot, so only the first delivery finds the pair and later
        // ones just log an error.
        Pair<TaskCompletionSource, CancellationTokenSource> callbackPair = pendingResult.getAndSet(null);
        if (callbackPair != null) {
            // A non-null result wins over any error code; otherwise 201 cancels the token and any
            // other code fails the task.
            if (result != null) {
                callbackPair.first.setResult(result);
            } else if (errorCode == 201) {
                // 201 is the code for a cancelled scan.
                callbackPair.second.cancel();
            } else {
                callbackPair.first.setException(
                        new ScannerException(errorCode, "Failed to scan code."));
            }
        } else {
            Log.e("GmsBarcodeScannerImpl", "Scanning task source doesn't exist when setting back result.");
        }
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return new Feature[] {ModuleFeatures.SCAN};
    }

    /**
     * Builds a scan-event payload from the options and outcome, sends it through the scanner
     * module, and may send a throttled log event.
     */
    public final void logScanEvent(int errorCode, long startTimeElapsedRealtimeMillis, long startTimeMillis) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();

        ScannerModule scannerModule = this.scannerModule;
        EventPayloadBuilder payloadBuilder = new EventPayloadBuilder(20);
        ApiResultBuilder resultBuilder = new ApiResultBuilder();
        // Masking with 0x7fffffff clears the sign bit of the formats value.
        resultBuilder.resultSource = options.formats & 0x7fffffff;
        options.getClass();
        resultBuilder.finished = Boolean.FALSE;
        // Subtraction binds tighter than &, so this is (now - start) with the sign bit cleared.
        // Example: start 1000 and now 1250 give 250.
        resultBuilder.elapsedMillis = elapsedRealtime - startTimeElapsedRealtimeMillis & 0x7fffffffffffffffL;
        ScanErrorCode code;
        // Code 0 maps to NO_ERROR, 207 to the old-version code, and 200 to 205 to their named
        // codes. Any other value, such as 206, becomes UNKNOWN_ERROR.
        if (errorCode != 0) {
            if (errorCode != 207) {
                switch (errorCode) {
                    case 200:
                        code = ScanErrorCode.CODE_SCANNER_UNAVAILABLE;
                        break;
                    case 201:
                        code = ScanErrorCode.CODE_SCANNER_CANCELLED;
                        break;
                    case 202:
                        code = ScanErrorCode.CODE_SCANNER_CAMERA_PERMISSION_NOT_GRANTED;
                        break;
                    case 203:
                        code = ScanErrorCode.CODE_SCANNER_APP_NAME_UNAVAILABLE;
                        break;
                    case 204:
                        code = ScanErrorCode.CODE_SCANNER_TASK_IN_PROGRESS;
                        break;
                    case 205:
                        code = ScanErrorCode.CODE_SCANNER_PIPELINE_INITIALIZATION_ERROR;
                        break;
                    default:
                        code = ScanErrorCode.UNKNOWN_ERROR;
                        break;
                }
            } else {
                code = ScanErrorCode.CODE_SCANNER_GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD;
            }
        } else {
            code = ScanErrorCode.NO_ERROR;
        }
        resultBuilder.errorCode = code;
        payloadBuilder.scanEvent = new ApiResult(resultBuilder);
        PairSource eventData = new PairSource(payloadBuilder, (byte) 0);
        EventType eventType = EventType.UNKNOWN_EVENT;
        Task versionTask = scannerModule.versionTask;
        // isSuccessful is false while the task is still running too, so the library version looked
        // up by component name is used then.
        String version = versionTask.isSuccessful()
                ? (String) versionTask.getResult()
                : LibraryVersion.getInstance().getVersion(scannerModule.componentName);
        // Sending the event runs on a background executor, so logScanEvent does not wait for it.
        BackgroundExecutor.INSTANCE.execute(new LogTask(scannerModule, eventData, version));

        EventLogger eventLogger = this.eventLogger;
        // Locking the logger keeps the throttle check and the log call together when several
        // callers log at once.
        synchronized (eventLogger) {
            long now = SystemClock.elapsedRealtime();
            // -1 means no earlier time is recorded; otherwise at least 30 minutes must have passed.
            if (eventLogger.lastErrorTime.get() == -1L || now - eventLogger.lastErrorTime.get() > 1800000L) {
                // Example: a last time of 1,000,000 and now 2,800,001 differ by 1,800,001, which
                // is enough; a difference of exactly 1,800,000 is not. The event carries the error
                // code and wall-clock start and end times; a failure listener gets now.
                eventLogger.client.log(new LogEventBatch(0, Arrays.asList(new LogEvent[] {
                        new LogEvent(24323, errorCode, 0, startTimeMillis, currentTimeMillis, null, null, 0, -1)})))
                        .addOnFailureListener(new LogFailureListener(eventLogger, now, 1));
                return;
            }
        }
    }
}
