/*
 * Thin helpers for the SafeParcel layout. A caller must pair beginHeader with endHeader, passing
 * the start that beginHeader returned, and write its numbered fields between the two calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes objects in the SafeParcel layout: a header whose length is filled in at the end, then
 * numbered fields.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the header id and a length placeholder; returns where the content starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length of the object begun at start. */
    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // false means a null value writes no field at all, so the reader sees that field as
        // absent. writeParcelable below passes the same flag.
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }
}
