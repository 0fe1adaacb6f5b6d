// Stands in for Google Play services' barcode-scanner screen (com.google.android.gms, action
// com.google.android.gms.mlkit.ACTION_SCAN_BARCODE). With no camera here it reads the code from an
// image the user picks (ACTION_GET_CONTENT image/*), decoding it with com.google.zxing:core and
// looking only for the formats in extra_supported_formats (ML Kit's format bits, 0 = all). It answers
// RESULT_OK with a Bundle under "extra_barcode_result" holding "raw_value", "display_value",
// "format" and "value_type" in ML Kit's values, or RESULT_CANCELED (the user leaving the screen)
// when nothing was picked or the picture holds no code.
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScannerScreen extends Activity {
    /** zxing's formats in the order of ML Kit's format bits 1, 2, 4, ... 4096. */
    static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = data == null ? null : data.getData() != null ? data.getData()
                : data.getClipData() != null ? data.getClipData().getItemAt(0).getUri() : null;
        Result code = resultCode == RESULT_OK && picked != null ? decode(picked) : null;
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            ParsedResult parsed = ResultParser.parseResult(code);
            Bundle barcode = new Bundle();
            barcode.putString("raw_value", code.getText());
            barcode.putString("display_value", parsed.getDisplayResult());
            barcode.putInt("format", 1 << java.util.Arrays.asList(FORMATS).indexOf(code.getBarcodeFormat()));
            barcode.putInt("value_type", valueType(parsed.getType()));
            setResult(RESULT_OK, new Intent().putExtra("extra_barcode_result", barcode));
        }
        finish();
    }

    /** The code in the picture in one of the asked formats, or null. */
    Result decode(Uri uri) {
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int asked = getIntent().getIntExtra("extra_supported_formats", 0);
            List<BarcodeFormat> formats = new ArrayList<>();
            for (int bit = 0; bit < FORMATS.length; bit++) {
                if (asked == 0 || (asked & (1 << bit)) != 0) {
                    formats.add(FORMATS[bit]);
                }
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (Exception e) {
            return null;
        }
    }

    /** ML Kit's value type for what the code holds. */
    static int valueType(ParsedResultType type) {
        switch (type) {
            case ADDRESSBOOK:
                return 1;
            case EMAIL_ADDRESS:
                return 2;
            case ISBN:
                return 3;
            case TEL:
                return 4;
            case PRODUCT:
                return 5;
            case SMS:
                return 6;
            case URI:
                return 8;
            case WIFI:
                return 9;
            case GEO:
                return 10;
            case CALENDAR:
                return 11;
            default:
                return 7;
        }
    }
}
