/*
 * Parcelable entry with no fields of its own; instances are rebuilt through a CREATOR obtained
 * from a shared factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreatorFactory(7);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header is opened and closed immediately, so only an empty header is written to the
        // parcel.
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.endHeader(dest, start);
    }
}
