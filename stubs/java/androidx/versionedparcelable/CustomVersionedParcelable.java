// Stand-in for androidx.versionedparcelable's CustomVersionedParcelable, the superclass of
// androidx.core's IconCompat (NotificationAction). The versionedparcelable library is not served,
// and core's IconCompat cannot be compiled against or loaded without its superclass. The app never
// parcels an icon, so the two hooks do nothing, as in the library.
package androidx.versionedparcelable;

public abstract class CustomVersionedParcelable implements VersionedParcelable {
    public void onPreParceling(boolean isStream) {
    }

    public void onPostParceling() {
    }
}
