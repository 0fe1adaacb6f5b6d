/*
 * A parcelable array of points in SafeParcel form. writeToParcel puts the array in field 1 between
 * a header begin and end, and CREATOR reads it back through ParcelCreatorFactory kind 12.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A set of points; field 1 holds them.
 */
public final class Points extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Points> CREATOR = new ParcelCreatorFactory(12);
    public final Point[] points;

    public Points(Point[] points) {
        this.points = points;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        // false skips a null array entirely, so it reads back as null.
        SafeParcelWriter.writeTypedArray(dest, 1, this.points, flags, false);
        ParcelWriter.endHeader(dest, start);
    }
}
