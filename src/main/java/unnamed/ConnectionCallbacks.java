/*
 * ApiCallRunner implements this to start its call once the client is connected.
 */
package unnamed;

import android.os.Bundle;

/**
 * Told when a Play services client has connected to its service.
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);
}
