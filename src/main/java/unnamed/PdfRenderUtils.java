/*
 * Opens PDFs through the content resolver with PdfRenderer, reports page count and size, renders
 * chosen pages to bitmaps and rebuilds them as a new PdfDocument saved in the cache; it also
 * formats page labels and draws a boxed watermark. Each renderer, page, descriptor and stream
 * opened here goes to CloseHelper.closeFinally with the pending error before that error is
 * rethrown. getPdfInfo, renderPdfToFile, renderPageBitmap and getFileSize catch every Throwable
 * and return null or 0, while openRenderer lets its IOException reach the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class PdfRenderUtils {

    /**
     * Returns keys "pages" and "bytes"; the URI is opened twice, once by the renderer and once by
     * getFileSize, whose 0 means unknown. Any failure gives null.
     */
    public static JSONObject getPdfInfo(Context context, Uri uri) {
        try {
            PdfRenderer pdfRenderer = openRenderer(context, uri);
            JSONObject info;
            try {
                info = new JSONObject().put("pages", pdfRenderer.getPageCount()).put("bytes", getFileSize(context, uri));
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseHelper.closeFinally(pdfRenderer, error);
                    throw rethrown;
                }
            }
            CloseHelper.closeFinally(pdfRenderer, null);
            return info;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * With pageNumber 3 and pageCount 10, "n-of-total" gives "3 / 10", "page-n" and
     * "page-n-of-total" pass the numbers and the "Page " prefix to ReflectUtils, and any other
     * style gives "3". A null options or style throws NullPointerException.
     */
    public static String formatPageLabel(int pageNumber, int pageCount, NumberingOptions options) {
        String style = options.style;
        String label;
        // The hash only narrows the choice; equals confirms it, so a colliding unknown style still
        // falls back to the bare number.
        int hashCode = style.hashCode();
        if (hashCode != -1973532597) {
            if (hashCode != -995753808) {
                if (hashCode == 2035621453 && style.equals("n-of-total")) {
                    label = pageNumber + " / " + pageCount;
                } else {
                    label = String.valueOf(pageNumber);
                }
            } else if (style.equals("page-n")) {
                label = ReflectUtils.labelWithPrefix(pageNumber, "Page ");
            } else {
                label = String.valueOf(pageNumber);
            }
        } else if (style.equals("page-n-of-total")) {
            label = ReflectUtils.labelWithTotal(pageNumber, pageCount, "Page ", " of ");
        } else {
            label = String.valueOf(pageNumber);
        }
        return label;
    }

    /**
     * The renderer takes ownership of the descriptor and closes it when closed, so callers must
     * close the renderer.
     */
    public static PdfRenderer openRenderer(Context context, Uri uri) throws IOException {
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new IOException("cannot open " + uri);
        }
        return new PdfRenderer(descriptor);
    }

    /**
     * Renders the listed pages of each request, in order, into one new PDF with a page per image,
     * returning the written file or null when nothing was added or anything throws. quality is
     * split into the bitmap's longest side and a second number passed to BitmapScaler.scaleBitmap.
     */
    public static File renderPdfToFile(Context context, List requests, String quality) {
        try {
            Pair2 size = BitmapScaler.parseSize(quality);
            int maxSide = ((Number) size.first).intValue();
            int jpegQuality = ((Number) size.second).intValue();
            PdfDocument pdfDocument = new PdfDocument();
            Iterator it = requests.iterator();
            int pageNumber = 0;
            while (it.hasNext()) {
                ScanRequest scanRequest = (ScanRequest) it.next();
                PdfRenderer renderer = openRenderer(context, scanRequest.uri);
                try {
                    int pageCount = renderer.getPageCount();
                    List pages = scanRequest.pages;
                    // A null list means every page; any index outside 0..pageCount-1 is skipped
                    // below regardless.
                    if (pages == null) {
                        pages = Lists.toList(IntRanges.range(0, pageCount));
                    }
                    // Normalize the rotation to 0..359 degrees
                    int rotation = ((scanRequest.rotation % 360) + 360) % 360;
                    // For example -90 becomes 270 and 450 becomes 90, so only 90 and 270 count as
                    // quarter turns below.
                    Iterator pageIterator = pages.iterator();
                    while (true) {
                        if (!pageIterator.hasNext()) {
                            break;
                        }
                        int pageIndex = ((Number) pageIterator.next()).intValue();
                        if (pageIndex >= 0 && pageIndex < pageCount) {
                            // Opened only to read its size and closed before renderPageBitmap
                            // reopens it, because PdfRenderer allows one open page at a time and
                            // openPage would fail.
                            PdfRenderer.Page page = renderer.openPage(pageIndex);
                            int width;
                            int height;
                            try {
                                width = page.getWidth();
                                height = page.getHeight();
                            } catch (Throwable pageError) {
                                try {
                                    throw pageError;
                                } catch (Throwable rethrown) {
                                    CloseHelper.closeFinally(page, pageError);
                                    throw rethrown;
                                }
                            }
                            CloseHelper.closeFinally(page, null);
                            // The longest side of the bitmap is maxSide. A null render skips
                            // the page and does not advance the page number.
                            Bitmap rendered = renderPageBitmap(renderer, pageIndex, maxSide);
                            if (rendered != null) {
                                Object rotatedResult;
                                if (rotation == 0) {
                                    rotatedResult = rendered;
                                } else {
                                    try {
                                        Matrix matrix = new Matrix();
                                        matrix.postRotate(rotation);
                                        rotatedResult = Bitmap.createBitmap(rendered, 0, 0, rendered.getWidth(), rendered.getHeight(), matrix, true);
                                    } catch (Throwable rotateError) {
                                        rotatedResult = new Failure(rotateError);
                                    }
                                    // If rotating throws, the unrotated bitmap is kept and the
                                    // page is still added.
                                    if (rotatedResult instanceof Failure) {
                                        rotatedResult = rendered;
                                    }
                                }
                                Bitmap bitmap = (Bitmap) rotatedResult;
                                // The source is recycled only when a new bitmap was made;
                                // recycling the one still in use would leave nothing valid to
                                // scale.
                                if (bitmap != rendered) {
                                    rendered.recycle();
                                }
                                Bitmap scaled = BitmapScaler.scaleBitmap(bitmap, maxSide, jpegQuality);
                                if (scaled != bitmap) {
                                    bitmap.recycle();
                                }
                                // A quarter turn swaps the page sides
                                int pageWidth = rotation == 90 || rotation == 270 ? height : width;
                                // width is reused as the page height: a 612 by 792 page at 90
                                // degrees yields 792 wide and 612 high, while at 0 or 180 it stays
                                // 612 by 792.
                                if (rotation != 90 && rotation != 270) {
                                    width = height;
                                }
                                // PageInfo.Builder rejects sizes of zero or less.
                                pageWidth = Math.max(pageWidth, 1);
                                int pageHeight = Math.max(width, 1);
                                // Numbers start at 1 and count only added pages, so skipped or
                                // failed pages leave no gaps.
                                pageNumber++;
                                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                                PdfDocument.Page documentPage = pdfDocument.startPage(pageInfo);
                                // The bitmap is stretched over the whole page, so page size in
                                // points follows the source page, not the bitmap's pixels.
                                documentPage.getCanvas().drawBitmap(scaled, null, new Rect(0, 0, pageInfo.getPageWidth(), pageInfo.getPageHeight()), null);
                                pdfDocument.finishPage(documentPage);
                                scaled.recycle();
                            }
                        }
                    }
                } catch (Throwable renderError) {
                    try {
                        throw renderError;
                    } catch (Throwable rethrown) {
                        CloseHelper.closeFinally(renderer, renderError);
                        throw rethrown;
                    }
                }
                CloseHelper.closeFinally(renderer, null);
            }
            // Nothing was added, for example empty requests or only out-of-range indices, so no
            // file is written.
            if (pdfDocument.getPages().isEmpty()) {
                pdfDocument.close();
                return null;
            }
            // If the folder cannot be created, the stream constructor throws and the outer catch
            // returns null.
            File directory = new File(context.getCacheDir(), "docs");
            directory.mkdirs();
            File file = new File(directory, "snapdoc-" + System.currentTimeMillis() + ".pdf");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                pdfDocument.writeTo(fileOutputStream);
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } catch (Throwable rethrown) {
                    CloseHelper.closeFinally(fileOutputStream, writeError);
                    throw rethrown;
                }
            }
            fileOutputStream.close();
            pdfDocument.close();
            return file;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Scales the page so its longer side is targetSize pixels and renders it for print; null on
     * any failure, including another page still being open.
     */
    public static Bitmap renderPageBitmap(PdfRenderer pdfRenderer, int pageIndex, int targetSize) {
        try {
            PdfRenderer.Page page = pdfRenderer.openPage(pageIndex);
            Bitmap bitmap;
            try {
                int maxSide = Math.max(page.getWidth(), page.getHeight());
                // A 600 by 800 page with targetSize 2000 gives scale 2.5 and a 1500 by 2000
                // bitmap; sides are kept at least 1, and the max with 1 prevents division by zero.
                float scale = (float) targetSize / Math.max(maxSide, 1);
                int bitmapWidth = Math.max((int) (page.getWidth() * scale), 1);
                int bitmapHeight = Math.max((int) (page.getHeight() * scale), 1);
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // Otherwise areas the page leaves unpainted stay transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseHelper.closeFinally(page, error);
                    throw rethrown;
                }
            }
            CloseHelper.closeFinally(page, null);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 0 when the resolver returns no descriptor or anything throws; getStatSize reports -1 for a
     * descriptor that is not a regular file.
     */
    public static long getFileSize(Context context, Uri uri) {
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor == null) {
                return 0L;
            }
            long statSize;
            try {
                statSize = descriptor.getStatSize();
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseHelper.closeFinally(descriptor, error);
                    throw rethrown;
                }
            }
            descriptor.close();
            return statSize;
        } catch (Throwable e) {
            return 0L;
        }
    }

    /**
     * Horizontal place is "left", "right" or centered; vertical is the top when position starts
     * with "top", else the bottom. position must not be null.
     */
    public static void drawWatermark(Canvas canvas, int width, int height, String position, String text) {
        // 2.2% of the shorter side, kept within 8 to 16: a 1000 by 1400 canvas gives 22, cut to
        // 16, and 300 by 500 gives 6.6, raised to 8.
        float textSize = Math.min(width, height) * 0.022f;
        if (textSize < 8.0f) {
            textSize = 8.0f;
        } else if (textSize > 16.0f) {
            textSize = 16.0f;
        }
        float margin = textSize * 1.6f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        float x = StringUtils.equalsOption(position, "left", false) ? margin : StringUtils.equalsOption(position, "right", false) ? (width - margin) - textWidth : (width - textWidth) / 2.0f;
        // ascent is negative, so margin minus ascent puts the text top margin below the top edge.
        float baseline = position.startsWith("top") ? margin - paint.ascent() : height - margin;
        float padding = textSize * 0.34f;
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setAlpha(215);
        // The box runs from ascent to descent around the baseline, padded fully at the sides and
        // by half above and below.
        canvas.drawRoundRect(x - padding, (paint.ascent() + baseline) - (0.5f * padding), textWidth + x + padding, (paint.descent() + baseline) + (0.5f * padding), padding, padding, backgroundPaint);
        canvas.drawText(text, x, baseline, paint);
    }
}
