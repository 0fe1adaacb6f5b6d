/*
 * A safe-parcelable scan result made of raw and display values, format, timestamp, source and two
 * point sets. writeToParcel writes each field under a numeric field id inside one header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ScanResultRecord extends AbstractSafeParcelable {
    /**
     * The parcel creator comes from a shared factory picked by the tag 11.
     */
    public static final Parcelable.Creator<ScanResultRecord> CREATOR = new ParcelCreatorFactory(11);
    public final String format;
    public final String rawValue;
    public final String source;

    public final Points primaryPoints;
    public final Points secondaryPoints;
    public final String timestamp;
    public final String displayValue;

    /**
     * Parameter order matches the field ids used in writeToParcel, not the order of the field
     * declarations.
     */
    public ScanResultRecord(String rawValue, String displayValue, String format, String timestamp, String source, Points primaryPoints, Points secondaryPoints) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.format = format;
        this.timestamp = timestamp;
        this.source = source;
        this.primaryPoints = primaryPoints;
        this.secondaryPoints = secondaryPoints;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to endHeader to close the block after all fields
        // are written.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        // Field ids 1 to 7 have to match the ids the creator reads, or fields will be mixed up on
        // unparceling.
        ParcelWriter.writeString(dest, 1, this.rawValue);
        ParcelWriter.writeString(dest, 2, this.displayValue);
        ParcelWriter.writeString(dest, 3, this.format);
        ParcelWriter.writeString(dest, 4, this.timestamp);
        ParcelWriter.writeString(dest, 5, this.source);
        // The point sets are written with the caller's flags passed through.
        ParcelWriter.writeParcelable(dest, 6, this.primaryPoints, flags);
        ParcelWriter.writeParcelable(dest, 7, this.secondaryPoints, flags);
        ParcelWriter.endHeader(dest, headerStart);
    }
}
