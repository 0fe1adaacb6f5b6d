/*
 * Lets callers reach a host activity and start other activities whose results come back tagged
 * with a request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
