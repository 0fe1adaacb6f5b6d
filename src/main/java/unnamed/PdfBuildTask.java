/*
 * Runs one of three file jobs on the calling thread, then posts a task carrying the result to the
 * activity's UI thread. Kind 0 hands the built PDF to DocumentTask and kind 1 hands the merged
 * image to FileResultTask. Any other kind renders each page group and hands the list of produced
 * files to ActionTask.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds files from several inputs, chosen by kind: 2 splits one PDF into a PDF per page group,
 * 1 merges images into one JPEG or PNG, 0 builds a PDF from data-URL images and prints it. The
 * meaning of the four text arguments depends on kind, as each constructor notes.
 */
public final class PdfBuildTask implements Runnable {
    /**
     * 0, 1 or 2. Any other value also runs the split branch, since split is the switch default.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * The source PDF Uri for a split; null for the other kinds.
     */
    public final Object source;
    public final ArrayList items;
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;

    /**
     * Split (kind 2): groups holds one list of page indexes per output file; baseName names the
     * outputs "baseName-1.pdf" and so on.
     */
    public PdfBuildTask(MainActivity activity, Uri uri, ArrayList groups, String quality, String promiseId, String baseName) {
        this.kind = 2;
        this.activity = activity;
        this.source = uri;
        this.items = groups;
        this.text1 = quality;
        this.text2 = promiseId;
        this.text3 = baseName;
        this.text4 = null;
    }

    /**
     * Kind 1 (merge): items are image Uris, then layout, format, quality and promise id. Kind 0
     * (print): items are data URLs, then page size, quality, promise id and job name.
     */
    public PdfBuildTask(MainActivity activity, ArrayList items, String text1, String text2, String text3, String text4, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.source = null;
        this.items = items;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The data URLs, page size, quality and job name go to the builder. The resulting
                // file is passed to DocumentTask with the promise id in text3 and the job name in
                // text4.
                File file = ImageExportTask.buildPdf(activity, this.items, this.text1, this.text2, this.text4);
                activity.runOnUiThread(new DocumentTask(file, activity, this.text3, this.text4, 7));
                return;
            }
            case 1: {
                // mergeImages returns null on any failure. FileResultTask receives that result
                // along with the promise id in text4.
                activity.runOnUiThread(new FileResultTask(mergeImages(activity, this.items, this.text1, this.text2, this.text3), activity, this.text4, 4));
                return;
            }
            default: {
                // Each group becomes one render call over the same source Uri, so three groups
                // mean three renders of the source and up to three files.
                ArrayList groups = this.items;
                ArrayList results = new ArrayList();
                for (int index = 0; index < groups.size(); index++) {
                    ArrayList group = (ArrayList) groups.get(index);
                    File file = PdfRenderUtils.renderPdfToFile(activity, Collections.singletonList(new ScanRequest((Uri) this.source, group, 0)), this.text1);
                    // A group that fails to render is left out of results. groups is still passed
                    // whole to ActionTask, so the two lists can differ in length.
                    if (file != null) {
                        // renderPdfToFile names files by the millisecond, so each output moves to
                        // a name of its own before the next group can overwrite it.
                        File unique = new File(file.getParentFile(), "split-" + (index + 1) + "-" + file.getName());
                        file.renameTo(unique);
                        results.add(new Pair2(group, unique));
                    }
                }
                activity.runOnUiThread(new ActionTask(results, activity, this.text2, groups, this.text3, 5));
                return;
            }
        }
    }

    /**
     * Lays the images out one under another ("vertical"), side by side ("horizontal") or in equal
     * cells of ceil(sqrt(n)) columns ("grid") with 8 px gutters on white, shrinks the whole so its
     * longest side fits the quality's size, and writes it as PNG ("png") or JPEG. Unreadable
     * images are left out; null when none is readable or anything fails.
     */
    public static File mergeImages(MainActivity activity, ArrayList uris, String layout, String format, String quality) {
        try {
            // quality yields one pair: the longest side allowed and the JPEG quality.
            Pair2 size = BitmapScaler.parseSize(quality);
            int maxSide = ((Number) size.first).intValue();
            int jpegQuality = ((Number) size.second).intValue();
            ArrayList usable = new ArrayList();
            ArrayList dims = new ArrayList();
            int widest = 1;
            int tallest = 1;
            for (Object item : uris) {
                Pair2 imageSize = ImageUtils.getImageSize(activity, (Uri) item);
                // Images whose size cannot be read are left out here. usable and dims therefore
                // stay index-aligned, and every later index counts only readable images.
                if (imageSize != null) {
                    usable.add(item);
                    dims.add(imageSize);
                    widest = Math.max(widest, ((Number) imageSize.first).intValue());
                    tallest = Math.max(tallest, ((Number) imageSize.second).intValue());
                }
            }
            int count = usable.size();
            if (count == 0) {
                return null;
            }
            boolean grid = "grid".equals(layout);
            // For 5 images, grid gives ceil(sqrt(5)) = 3 columns and (5 + 2) / 3 = 2 rows.
            // Horizontal gives 5 columns and 1 row. Any other layout, vertical included, gives 1
            // column and 5 rows.
            int columns = grid ? (int) Math.ceil(Math.sqrt(count)) : "horizontal".equals(layout) ? count : 1;
            int rows = (count + columns - 1) / columns;
            int targetWidth = Math.min(widest, maxSide);
            int targetHeight = Math.min(tallest, maxSide);
            // A grid cell is capped at maxSide / columns per side. With maxSide 2000 and 3
            // columns, cells are at most 666 px, which keeps the full grid near the limit before
            // the later scaling.
            if (grid) {
                targetWidth = Math.min(targetWidth, maxSide / columns);
                targetHeight = Math.min(targetHeight, maxSide / columns);
            }
            GridSpec spec = ImageUtils.buildGridLayout(dims, grid, columns, rows, count, targetWidth, targetHeight);
            // The factor never enlarges. Content 3000 px wide with maxSide 2000 gives 0.667 and a
            // 2000 px bitmap; content already within 2000 gives 1.
            float factor = Math.min(1.0f, (float) maxSide / Math.max(spec.contentWidth, spec.contentHeight));
            Bitmap merged = Bitmap.createBitmap(Math.max(Math.round(spec.contentWidth * factor), 1), Math.max(Math.round(spec.contentHeight * factor), 1), Bitmap.Config.ARGB_8888);
            merged.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(merged);
            // Scaling the canvas lets every later position and cell size be given in unscaled
            // layout units.
            canvas.scale(factor, factor);
            // Drawing starts inside the 8 px outer gutter. Non-grid layouts advance from this
            // point, while grid layouts recompute the position for each cell.
            int x = 8;
            int y = 8;
            for (int index = 0; index < count; index++) {
                Pair2 cell = (Pair2) spec.sizes.get(index);
                int cellWidth = ((Number) cell.first).intValue();
                int cellHeight = ((Number) cell.second).intValue();
                if (grid) {
                    // Index 4 in a 3-column grid with 666 px cells sits at column 1, row 1, so x =
                    // 8 + 1 * 674 = 682 and y = 682.
                    x = 8 + (index % columns) * (targetWidth + 8);
                    y = 8 + (index / columns) * (targetHeight + 8);
                }
                // Each image is decoded only as large as its cell will be drawn after scaling,
                // which keeps memory near the output size. An image that fails to decode at this
                // point leaves its cell white.
                Bitmap bitmap = ImageUtils.decodeScaledBitmap(activity, (Uri) usable.get(index), Math.max((int) (Math.max(cellWidth, cellHeight) * factor), 1));
                if (bitmap != null) {
                    // Recycled right after drawing, so only one source bitmap is held at a time.
                    canvas.drawBitmap(bitmap, null, BitmapScaler.fitCentered(bitmap, x, y, cellWidth, cellHeight), null);
                    bitmap.recycle();
                }
                if (!grid) {
                    if (columns == 1) {
                        // In a vertical layout the next image starts below this cell plus the 8 px
                        // gap; a horizontal layout moves right instead.
                        y += cellHeight + 8;
                    } else {
                        x += cellWidth + 8;
                    }
                }
            }
            boolean png = "png".equals(format);
            File directory = new File(activity.getCacheDir(), "docs");
            directory.mkdirs();
            // The millisecond timestamp in the name keeps successive merges from overwriting each
            // other, unless two finish in the same millisecond.
            File file = new File(directory, "snapdoc-merged-" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
            ImageExportTask.writeBitmap(merged, file, png, jpegQuality);
            merged.recycle();
            return file;
        } catch (Throwable e) {
            return null;
        }
    }
}
