/*
 * Builds one explicit broadcast aimed at a fixed receiver in the Play services package and sends
 * it. The broadcast carries the wanted module names and the caller's own package name, and nothing
 * waits for or reports an answer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Asks Play services to download optional modules.
 */
public final class ModuleLoader {
    private ModuleLoader() {
    }

    /** Sends the download request for modules (a comma-separated list of module names). */
    public static void request(Context context, String modules) {
        Intent intent = new Intent("com.google.android.gms.vision.DEPENDENCY")
                .setClassName("com.google.android.gms", "com.google.android.gms.vision.DependencyBroadcastReceiverProxy")
                .putExtra("com.google.android.gms.vision.DEPENDENCIES", modules)
                .putExtra("requester_app_package", context.getApplicationInfo().packageName);
        context.sendBroadcast(intent);
    }
}
