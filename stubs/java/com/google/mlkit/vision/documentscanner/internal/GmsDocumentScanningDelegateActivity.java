/*
 * Stand-in for ML Kit's document scanner delegate activity
 * (com.google.android.gms:play-services-mlkit-document-scanner, not available here). It forwards
 * the scan request to the Play services document scanner screen for a result, and hands that
 * result to the app's own handling (TypedHolder.onResult), which sets this activity's result and
 * finishes it.
 */
package com.google.mlkit.vision.documentscanner.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityResultRecord;
import unnamed.TypedHolder;

public final class GmsDocumentScanningDelegateActivity extends Activity {
    public static final String ACTION_SCAN_DOCUMENT = "com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT";

    /** The scan request as the Play services screen gets it: a copy with the same extras. */
    public static Intent k(Context context, Intent intent) {
        return new Intent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent request = new Intent(ACTION_SCAN_DOCUMENT).setPackage("com.google.android.gms").putExtras(getIntent());
            startActivityForResult(request, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new TypedHolder(26, this).onResult(new ActivityResultRecord(resultCode, data));
    }
}
