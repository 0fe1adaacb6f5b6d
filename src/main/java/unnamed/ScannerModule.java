package unnamed;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;

/**
 * The event logger of one scanner library. Its version is looked up in the background once; events
 * are written to the local log only (there is no telemetry server).
 */
public final class ScannerModule {
    /** The document scanner's logger. */
    public static final ScannerModule instance = new ScannerModule("play-services-mlkit-document-scanner");

    public final String componentName;
    public final Task versionTask;

    public ScannerModule(String componentName) {
        this.componentName = componentName;
        this.versionTask = TypedHolder.submit(() -> LibraryVersion.getInstance().getVersion(componentName));
    }

    /** Logs one event with the library version, off the main thread. */
    public final void log(PairSource event, EventType type) {
        String version = this.versionTask.isSuccessful()
                ? (String) this.versionTask.getResult()
                : LibraryVersion.getInstance().getVersion(this.componentName);
        BackgroundExecutor.INSTANCE.execute(new LogTask(this, new PairSource(event.value, type.ordinal()), version));
    }
}
