package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.util.Base64;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two jobs, fixed by the constructor used: kind 0 exports each source (every page of a PDF, or an
 * image) as an image file; kind 1 turns data-URL images into a PDF, one image per page.
 */
public final class ImageExportTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final ArrayList sources;
    public final String option;
    public final String quality;
    public final String promiseId;

    /**
     * Kind 0: uris are the picked sources, format is "png" or "jpeg".
     */
    public ImageExportTask(ArrayList uris, MainActivity activity, String format, String quality, String promiseId) {
        this.kind = 0;
        this.sources = uris;
        this.activity = activity;
        this.option = format;
        this.quality = quality;
        this.promiseId = promiseId;
    }

    /**
     * Kind 1: dataUrls are the page images, size is the page size, "A4" or "Letter".
     */
    public ImageExportTask(MainActivity activity, ArrayList dataUrls, String size, String quality, String promiseId) {
        this.kind = 1;
        this.activity = activity;
        this.sources = dataUrls;
        this.option = size;
        this.quality = quality;
        this.promiseId = promiseId;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (this.kind == 1) {
            activity.runOnUiThread(new FileResultTask(buildPdf(activity, this.sources, this.option, this.quality, "snapdoc"), activity, this.promiseId, 3));
            return;
        }
        Pair2 size = BitmapScaler.parseSize(this.quality);
        int maxSide = ((Number) size.first).intValue();
        int jpegQuality = ((Number) size.second).intValue();
        boolean png = "png".equals(this.option);
        JSONArray files = new JSONArray();
        SaveCounter failed = new SaveCounter();
        File directory = new File(activity.getCacheDir(), "docs");
        directory.mkdirs();
        for (Object item : this.sources) {
            Uri uri = (Uri) item;
            String baseName = ImageUtils.getFileName(activity, uri);
            PdfRenderer renderer;
            try {
                renderer = PdfRenderUtils.openRenderer(activity, uri);
            } catch (Throwable notPdf) {
                renderer = null;
            }
            if (renderer == null) {
                // Not a PDF: the image itself is scaled and encoded again.
                writeImage(ImageUtils.decodeScaledBitmap(activity, uri, maxSide), directory, baseName, png, jpegQuality, files, failed);
                continue;
            }
            try {
                int pageCount = renderer.getPageCount();
                for (int page = 0; page < pageCount; page++) {
                    writeImage(PdfRenderUtils.renderPageBitmap(renderer, page, maxSide), directory, baseName + "-" + (page + 1), png, jpegQuality, files, failed);
                }
            } catch (Throwable th) {
                failed.count++;
            }
            CloseHelper.closeFinally(renderer, null);
        }
        activity.runOnUiThread(new DocumentTask(files, activity, this.promiseId, failed, 6));
    }

    /**
     * Writes bitmap as docs/name.png or .jpg (with "-2", "-3"… when that name is taken), gives it
     * an "out" token and adds {token,name,mime,bytes} to files; a null bitmap or a failed write
     * counts in failed.
     */
    private void writeImage(Bitmap bitmap, File directory, String name, boolean png, int jpegQuality, JSONArray files, SaveCounter failed) {
        if (bitmap == null) {
            failed.count++;
            return;
        }
        String extension = png ? ".png" : ".jpg";
        try {
            File file = new File(directory, name + extension);
            for (int copy = 2; file.exists(); copy++) {
                file = new File(directory, name + "-" + copy + extension);
            }
            writeBitmap(bitmap, file, png, jpegQuality);
            files.put(new JSONObject().put("token", FileResultTask.keepOutput(this.activity, file)).put("name", file.getName()).put("mime", png ? "image/png" : "image/jpeg").put("bytes", file.length()));
        } catch (Throwable th) {
            failed.count++;
        }
        bitmap.recycle();
    }

    /** Writes bitmap into file as a PNG, or as a JPEG of jpegQuality. */
    public static void writeBitmap(Bitmap bitmap, File file, boolean png, int jpegQuality) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, jpegQuality, out);
        } catch (Throwable th) {
            CloseHelper.closeFinally(out, th);
            throw th;
        }
        out.close();
    }

    /**
     * Builds docs/name-millis.pdf with one page per decodable data URL, the image fitted and
     * centred on an A4 (595x842) or Letter (612x792) page. Null when no image decodes or anything
     * fails.
     */
    public static File buildPdf(MainActivity activity, List dataUrls, String size, String quality, String name) {
        try {
            Pair2 scale = BitmapScaler.parseSize(quality);
            int maxSide = ((Number) scale.first).intValue();
            int jpegQuality = ((Number) scale.second).intValue();
            boolean letter = "letter".equalsIgnoreCase(size);
            int pageWidth = letter ? 612 : 595;
            int pageHeight = letter ? 792 : 842;
            PdfDocument pdfDocument = new PdfDocument();
            int pageNumber = 0;
            for (Object item : dataUrls) {
                String dataUrl = (String) item;
                byte[] bytes = Base64.decode(dataUrl.substring(StringUtils.indexOfSeparator(dataUrl) + 1), Base64.DEFAULT);
                Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (decoded == null) {
                    continue;
                }
                Bitmap bitmap = BitmapScaler.scaleBitmap(decoded, maxSide, jpegQuality);
                if (bitmap != decoded) {
                    decoded.recycle();
                }
                pageNumber++;
                PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create());
                page.getCanvas().drawBitmap(bitmap, null, BitmapScaler.fitCentered(bitmap, 0, 0, pageWidth, pageHeight), null);
                pdfDocument.finishPage(page);
                bitmap.recycle();
            }
            if (pageNumber == 0) {
                pdfDocument.close();
                return null;
            }
            String safeName = Pattern.compile("[^A-Za-z0-9._-]").matcher(name).replaceAll("_");
            File directory = new File(activity.getCacheDir(), "docs");
            directory.mkdirs();
            File file = new File(directory, (StringUtils.isBlank(safeName) ? "snapdoc" : safeName) + "-" + System.currentTimeMillis() + ".pdf");
            FileOutputStream out = new FileOutputStream(file);
            try {
                pdfDocument.writeTo(out);
            } catch (Throwable th) {
                CloseHelper.closeFinally(out, th);
                throw th;
            }
            out.close();
            pdfDocument.close();
            return file;
        } catch (Throwable th) {
            return null;
        }
    }
}
