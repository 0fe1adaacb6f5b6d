// Stand-in for androidx.versionedparcelable's VersionedParcelable marker interface, which
// CustomVersionedParcelable implements (see there): the library is not served.
package androidx.versionedparcelable;

public interface VersionedParcelable {
}
