/*
 * A Runnable that writes one scanner event to the debug log when run, so the logging can be handed
 * to an executor.
 */
package unnamed;

import android.util.Log;

/**
 * Writes one event of a scanner library's logger to the local log; nothing is sent anywhere.
 */
public final class LogTask implements Runnable {
    public final ScannerModule module;
    public final PairSource event;
    public final String version;

    public LogTask(ScannerModule module, PairSource event, String version) {
        this.module = module;
        this.event = event;
        this.version = version;
    }

    @Override
    public final void run() {
        // The module and event fields are read when run() executes, not when the task is built.
        Log.d("MlKitLogger", this.module.componentName + " " + this.version + " event " + this.event.type + ": " + this.event.value);
    }
}
