package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The pages of a document scan, one JPEG Uri each, as they travel under "extra_scanning_result".
 */
public final class ScanningResult implements Parcelable {
    public static final Parcelable.Creator<ScanningResult> CREATOR = new Parcelable.Creator<ScanningResult>() {
        @Override
        public ScanningResult createFromParcel(Parcel source) {
            return new ScanningResult(source.createTypedArrayList(Uri.CREATOR));
        }

        @Override
        public ScanningResult[] newArray(int size) {
            return new ScanningResult[size];
        }
    };

    public final List<Uri> items;

    public ScanningResult(List<Uri> items) {
        this.items = items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }
}
