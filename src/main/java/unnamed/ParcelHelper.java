/*
 * Writes an int flag before a parcelable so the reader knows whether a value follows. Null is
 * written as 0 alone; otherwise 1 is written, followed by the value's own fields written with
 * MODE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a parcelable argument of a binder call: 1 and the value, or 0 for null.
 */
public final class ParcelHelper {
    /** The flags each value is written with. */
    public static final int MODE = 0;

    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, MODE);
    }
}
