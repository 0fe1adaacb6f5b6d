package unnamed;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Starts its contract under its own request code; CompatActivity hands the answer back to
 * deliver, which parses it for the listener.
 */
public final class ScannerHandle {
    public final CompatActivity activity;
    public final int requestCode;
    public final ResultContract contract;
    public final ResultListener listener;

    public ScannerHandle(CompatActivity activity, int requestCode, ResultContract contract, ResultListener listener) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.listener = listener;
    }

    public void launch(Object input) {
        switch (contract.kind) {
            case 6:
                activity.requestPermissions(new String[] { (String) input }, requestCode);
                return;
            case 8: {
                IntentSenderRequest request = (IntentSenderRequest) input;
                try {
                    activity.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent, request.flagsMask, request.flagsValues, 0);
                } catch (IntentSender.SendIntentException e) {
                    // A sender that cannot start answers as cancelled.
                    deliver(Activity.RESULT_CANCELED, null);
                }
                return;
            }
            default:
                activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
        }
    }

    public void deliver(int resultCode, android.content.Intent data) {
        listener.onResult(contract.parseResult(resultCode, data));
    }
}
