/*
 * Carries one activity result unchanged from the platform callback to whoever reads it; both
 * fields are fixed at construction.
 */
package unnamed;

import android.content.Intent;

/** An activity's answer as it came: the result code and the data intent. */
public final class ActivityResultRecord {
    public final int resultCode;
    public final Intent data;

    public ActivityResultRecord(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
