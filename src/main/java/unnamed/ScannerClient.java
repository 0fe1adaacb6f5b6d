/*
 * Serves two roles, chosen by constructor. The options constructor sets analytics and options and
 * leaves context and settings null, while the API constructor does the reverse. Both set a fresh
 * random UUID token and a logger tag, which are all that recordError needs. execute reads
 * settings, so it only works on an instance built with the API constructor.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/**
 * A Play services client of the scanners. Built from document scanner options, it carries that
 * scan's options, session token and loggers. Built for an API (the module-install API), it runs
 * calls against the Play services service behind that API.
 */
public final class ScannerClient {
    /** The module-install API. */
    public static final ClientApi API = new ClientApi();

    /** Set once the document scanner SDK has been initialised in this process. */
    public static boolean sdkInitialized;
    /** The request code of the next scan's PendingIntent. */
    public static int requestCounter;

    public final String token;
    public final ScannerModule analytics;
    public final ScannerOptions options;
    public final String logger;

    public final Context context;
    public final ClientSettings settings;

    public ScannerClient(ScannerOptions options) {
        this.token = UUID.randomUUID().toString();
        this.analytics = ScannerModule.instance;
        this.options = options;
        this.logger = "GmsDocumentScannerImpl";
        this.context = null;
        this.settings = null;
    }

    public ScannerClient(Context context, ClientApi api, ApiOptions apiOptions, ClientSettings settings) {
        this.token = UUID.randomUUID().toString();
        this.analytics = null;
        this.options = null;
        this.logger = "ModuleInstallClient";
        // The application context is kept so the client holds no short-lived context such as an
        // activity.
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    /** Logs why a document scan could not start and how long the checks took. */
    public final void recordError(ErrorCode code, long startElapsedRealtime, long startTimeMillis) {
        // Both ends of the duration use elapsedRealtime, so wall-clock changes do not affect it.
        // For example, a start at 10000 and a current value of 10250 log 250 ms.
        Log.w(this.logger, "document scan not started: " + code + " (session " + this.token + ", after "
                + (SystemClock.elapsedRealtime() - startElapsedRealtime) + " ms, started at " + startTimeMillis + ")");
    }

    /**
     * Connects to the service of this API and runs the call once connected. The task gets what the
     * call sets, or the connection failure.
     */
    public final Task execute(int method, ApiCallBuilder call) {
        TaskCompletionSource source = new TaskCompletionSource();
        ApiCallRunner runner = new ApiCallRunner(call, source);
        // The runner acts as both the connection callback and the failure listener.
        ModuleInstallClient client = new ModuleInstallClient(this.context, this.settings.looper, 308, new SixFieldSource(), runner, runner);
        // The client is given to the runner before connect, so the runner can reach it as soon as
        // the connection reports back.
        runner.client = client;
        client.connect();
        // The task is returned before the connection completes; its outcome arrives later through
        // the runner.
        return source.getTask();
    }
}
