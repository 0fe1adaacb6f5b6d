package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BitmapParcelable extends AbstractSafeParcelable {
    public final BitmapTeleporter bitmap;
    public static final Parcelable.Creator<BitmapParcelable> CREATOR = new ParcelCreatorFactory(0x17);

    public BitmapParcelable(BitmapTeleporter bitmap) {
        super();
        this.bitmap = bitmap;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here must be closed with the returned position. Field 1 holds the
        // bitmap, and flags is passed through as the write flags.
        int position = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 0x1, this.bitmap, flags);
        ParcelWriter.endHeader(parcel, position);
    }
}
