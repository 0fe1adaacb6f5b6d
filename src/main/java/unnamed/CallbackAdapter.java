/*
 * Adapts one stored target to a task success listener, a task completion listener and an
 * Invokable. This lets a single object be passed wherever any of those callbacks is expected.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * One object implements three interfaces. kind matters only in onSuccess. The other methods cast
 * target to their own type whatever kind is.
 */
public final class CallbackAdapter implements OnSuccessListener, OnCompleteListener, Invokable {
    public final Object target;
    public final int kind;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            // Kinds 2 and 3 both forward the task result to a ScannerCallback; every other kind
            // forwards it to a ResultListener.
            case 0x2: {
                ScannerCallback callback = (ScannerCallback) this.target;
                callback.invoke(result);
                return;
            }
            case 0x3: {
                ScannerCallback callback = (ScannerCallback) this.target;
                callback.invoke(result);
                return;
            }
            default:
                ((ResultListener) this.target).onResult(result);
                return;
        }
    }

    @Override
    public void onComplete(Task handle) {
        // A completion listener runs whether the task succeeded or failed, so the resource is
        // closed either way. Any error thrown by close is swallowed.
        ClosableResource resource = (ClosableResource) this.target;
        try {
            resource.close();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Object invoke(Object param) {
        // The param is ignored; the result comes from the target Supplier.
        return ((Supplier) this.target).get();
    }
}
