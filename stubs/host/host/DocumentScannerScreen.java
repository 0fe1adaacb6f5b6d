// Stands in for Google Play services' document-scanner screen (com.google.android.gms, action
// com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT). With no camera here it takes the gallery-import
// path: it asks for images (ACTION_GET_CONTENT image/*, several), turns each picked image upright by
// its EXIF orientation and re-encodes it as a JPEG page (result format 101) in the app's cache, up
// to int_extra_page_limit_max pages. It answers RESULT_OK with the pages as its result's ClipData,
// one file Uri per page, or RESULT_CANCELED when nothing was picked.
package host;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class DocumentScannerScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> picked = resultCode == RESULT_OK ? pickedUris(data) : new ArrayList<>();
        int limit = getIntent().getIntExtra("int_extra_page_limit_max", Integer.MAX_VALUE);
        ClipData pages = null;
        for (int i = 0; i < picked.size() && i < limit; i++) {
            Uri page = writePage(picked.get(i), i);
            if (page == null) {
                continue;
            }
            if (pages == null) {
                pages = ClipData.newRawUri("", page);
            } else {
                pages.addItem(new ClipData.Item(page));
            }
        }
        if (pages == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.setClipData(pages);
            setResult(RESULT_OK, result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
        finish();
    }

    static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The picked image upright as a JPEG page in the cache, or null when it is no image. */
    Uri writePage(Uri source, int index) {
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return null;
            }
            int orientation;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(getCacheDir(), "mlkit_docscan");
            dir.mkdirs();
            File page = new File(dir, "page_" + System.currentTimeMillis() + "_" + (index + 1) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(page)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(page);
        } catch (Exception e) {
            return null;
        }
    }
}
