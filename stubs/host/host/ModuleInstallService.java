// Stands in for Google Play services' module-install service (IModuleInstallService, bound for
// com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START). It answers
// call 1, "are these modules available": it reads the callback binder and the ApiFeatureRequest,
// and calls back with code 1, a Status and a ModuleAvailabilityResponse. A module counts as
// installed when its screen resolves in the Play services package (barcode_ui: the barcode
// scanner screen); a module it does not know is not installed.
package host;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import java.util.ArrayList;
import java.util.List;

public final class ModuleInstallService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    public static final String CALLBACKS = "com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks";

    final Context context;

    public ModuleInstallService(Context context) {
        this.context = context;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        List<Feature> features = data.readInt() == 0 ? new ArrayList<>() : readFeatures(data);
        boolean available = true;
        for (Feature feature : features) {
            available &= installed(feature.getName());
        }
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACKS);
            answer.writeInt(1);
            new Status(0).writeToParcel(answer, 0);
            answer.writeInt(1);
            // Availability status 0: already available; 1: ready to download.
            new ModuleAvailabilityResponse(available, available ? 0 : 1).writeToParcel(answer, 0);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }

    /** Field 1 of ApiFeatureRequest: the features asked about. */
    static List<Feature> readFeatures(Parcel data) {
        List<Feature> features = new ArrayList<>();
        int end = SafeParcelReader.validateObjectHeader(data);
        while (data.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(data);
            if (SafeParcelReader.getFieldId(header) == 1) {
                features = SafeParcelReader.createTypedList(data, header, Feature.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(data, header);
            }
        }
        return features;
    }

    boolean installed(String module) {
        if (!module.equals("barcode_ui")) {
            return false;
        }
        Intent screen = new Intent(PlayServicesHost.ACTION_SCAN_BARCODE).setPackage(PlayServicesHost.GMS);
        return this.context.getPackageManager().resolveActivity(screen, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
