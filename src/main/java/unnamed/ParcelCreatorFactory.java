/*
 * Rebuilds SafeParcel objects for several classes through one Creator, choosing the class by kind.
 * createFromParcel walks the object's fields up to its recorded end, keeps the fields that kind
 * wants, skips the rest, then builds the object. newArray gives a typed array of the same class.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the SafeParcel objects of this package. kind picks the class: 7 ParcelableEntry,
 * 11 ScanResultRecord, 12 Points, 0x17 BitmapParcelable. Fields it does not know are skipped.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Buffers for kind 11. A field absent from the parcel leaves its slot null: a parcel
        // holding only fields 1, 3 and 6 sets strings[0], strings[2] and points[0] and leaves the
        // rest null.
        String[] strings = new String[5];
        Points[] points = new Points[2];
        Point[] pointArray = null;
        BitmapTeleporter bitmap = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (this.kind == 11 && id >= 1 && id <= 5) {
                strings[id - 1] = SafeParcelReader.createString(parcel, header);
            } else if (this.kind == 11 && (id == 6 || id == 7)) {
                points[id - 6] = SafeParcelReader.createParcelable(parcel, header, Points.CREATOR);
            } else if (this.kind == 12 && id == 1) {
                pointArray = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
            } else if (this.kind == 0x17 && id == 1) {
                bitmap = SafeParcelReader.createParcelable(parcel, header, BitmapTeleporter.CREATOR);
            } else {
                // Every field that no branch claims is passed over by its recorded length. So for
                // kind 7, or any kind other than 11, 12 and 0x17, every field is skipped.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end the header gave; if it did not, the
        // library throws.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (this.kind) {
            case 11:
                return new ScanResultRecord(strings[0], strings[1], strings[2], strings[3], strings[4], points[0], points[1]);
            case 12:
                return new Points(pointArray);
            case 0x17:
                return new BitmapParcelable(bitmap);
            // Any kind other than 11, 12 and 0x17 gives an empty ParcelableEntry.
            default:
                return new ParcelableEntry();
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 11:
                return new ScanResultRecord[size];
            case 12:
                return new Points[size];
            case 0x17:
                return new BitmapParcelable[size];
            default:
                return new ParcelableEntry[size];
        }
    }
}
