/*
 * Stand-in for ML Kit's code scanner delegate activity
 * (com.google.android.gms:play-services-code-scanner). The library's own activity hands its result
 * to the library, not to this app's ScannerBuilder, so this one is used instead. It forwards the
 * scan request to the Play services barcode scanner screen for a result, and passes that result to
 * ScannerBuilder.deliverScanResult.
 *
 * The screen answers RESULT_OK with a Bundle under "extra_barcode_result" holding "raw_value",
 * "display_value", "format" and "value_type" (ML Kit's values), or another code with
 * "extra_error_code" (201, cancelled, when it gives none).
 */
package com.google.mlkit.vision.codescanner.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.BarcodeData;
import unnamed.ScanWrapper;
import unnamed.ScannerBuilder;
import unnamed.ValueBox;

public final class GmsBarcodeScanningDelegateActivity extends Activity {
    public static final String ACTION_SCAN_BARCODE = "com.google.android.gms.mlkit.ACTION_SCAN_BARCODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Intent request = new Intent(ACTION_SCAN_BARCODE).setPackage("com.google.android.gms")
                    .putExtra("extra_supported_formats", intent.getIntExtra("extra_supported_formats", 0))
                    .putExtra("extra_allow_manual_input", intent.getBooleanExtra("extra_allow_manual_input", false))
                    .putExtra("extra_enable_auto_zoom", intent.getBooleanExtra("extra_enable_auto_zoom", false))
                    .putExtra("extra_calling_app_name", getApplicationInfo().loadLabel(getPackageManager()).toString());
            startActivityForResult(request, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle barcode = data != null ? data.getBundleExtra("extra_barcode_result") : null;
        if (resultCode == RESULT_OK && barcode != null) {
            BarcodeData value = new BarcodeData(barcode.getString("raw_value"), barcode.getString("display_value"),
                    barcode.getInt("format"), barcode.getInt("value_type"));
            ScannerBuilder.deliverScanResult(new ScanWrapper(new ValueBox(value)), 0);
        } else {
            ScannerBuilder.deliverScanResult(null, data != null ? data.getIntExtra("extra_error_code", 201) : 201);
        }
        finish();
    }
}
