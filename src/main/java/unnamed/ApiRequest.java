/*
 * Merges the required features of several APIs into one deduplicated, sorted list, then writes
 * that list in the SafeParcelable layout. fromApis does the merging; writeToParcel frames the two
 * fields inside an object header.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The features a module-install call asks about, each once, ordered by name and version. It is
 * written in the layout of Play services' ApiFeatureRequest: field 1 the features, field 2 urgent.
 */
public final class ApiRequest extends AbstractSafeParcelable {
    public final List<Feature> apis;
    public final boolean urgent;

    public ApiRequest(List<Feature> apis, boolean urgent) {
        this.apis = apis;
        this.urgent = urgent;
    }

    /** Collects the required features of every API. */
    public static ApiRequest fromApis(List<FeatureProvider> apis, boolean urgent) {
        // Orders by name, then by version, and treats features that match in both as one, so the
        // set drops duplicates. For example, two APIs that need the same feature at the same
        // version add it once, while versions 1 and 2 of that feature stay as two entries.
        TreeSet<Feature> features = new TreeSet<>((a, b) -> !a.getName().equals(b.getName())
                ? a.getName().compareTo(b.getName()) : Long.compare(a.getVersion(), b.getVersion()));
        for (FeatureProvider api : apis) {
            for (Feature feature : api.getRequiredFeatures()) {
                features.add(feature);
            }
        }
        // The copy keeps the set's sorted order.
        return new ApiRequest(new ArrayList<>(features), urgent);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs, so that it can
        // fill in the written length.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // With false, a null list is skipped rather than written as an empty field.
        SafeParcelWriter.writeTypedList(dest, 1, this.apis, false);
        SafeParcelWriter.writeBoolean(dest, 2, this.urgent);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
