package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Ends the scanner's delegate activity: with the processed result, or, when processing failed,
 * with RESULT_FIRST_USER and no data.
 */
public final class FinishListener implements OnSuccessListener, OnFailureListener {
    public final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        ActivityResultRecord record = (ActivityResultRecord) result;
        this.activity.setResult(record.resultCode, record.data);
        this.activity.finish();
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.setResult(Activity.RESULT_FIRST_USER);
        this.activity.finish();
    }
}
