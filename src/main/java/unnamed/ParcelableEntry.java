package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelCreatorFactory(7);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.finishHeader(dest, start);
    }
}
