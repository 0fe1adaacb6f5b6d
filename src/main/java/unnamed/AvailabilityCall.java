/*
 * Serves as the call of an ApiCallBuilder, so ApiCallRunner invokes it only once the client has
 * connected, passing the client and the task source.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks the module-install service whether the request's modules are installed (call 1). The
 * answer arrives on a StatusCallback and completes the task with a ModuleAvailabilityResponse.
 */
public final class AvailabilityCall implements PairConsumer {
    public final ScannerClient scanner;
    public final ApiRequest request;

    public AvailabilityCall(ScannerClient scanner, ApiRequest request) {
        this.scanner = scanner;
        this.request = request;
    }

    @Override
    public final void accept(Object client, Object source) {
        // The client's q result must be a ModuleInstallServiceProxy, or the cast throws.
        ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) ((ModuleInstallClient) client).q();
        // The callback holds the source, so the callback, not this method, completes the task.
        StatusCallback callback = new StatusCallback((TaskCompletionSource) source, 0);
        // Token, callback binder, then the request: the order the service reads them in.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeParcelable(parcel, this.request);
        service.transact(parcel, 1);
    }
}
