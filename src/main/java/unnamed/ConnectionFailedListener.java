/*
 * ApiCallRunner implements this to fail its task when the connection fails.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a Play services client cannot connect to its service.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
