/*
 * DEFAULT_SETTINGS uses the main looper, so clients built with it report connection events on the
 * main thread.
 */
package unnamed;

import android.os.Looper;

/**
 * Settings of a Play services API client: the looper its connection callbacks run on.
 */
public final class ClientSettings {
    public static final ClientSettings DEFAULT_SETTINGS = new ClientSettings(Looper.getMainLooper());

    public final Looper looper;

    public ClientSettings(Looper looper) {
        this.looper = looper;
    }
}
