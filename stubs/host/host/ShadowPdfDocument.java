// Stand-in for the host's native PDF writer (android.graphics.pdf.PdfDocument), which Robolectric
// cannot run: each new page gets a Canvas over a white bitmap of the page's size in points, and the
// finished pages are written into the stream as a PDF with PDFBox, one image per page.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    final List<Bitmap> finished = new ArrayList<>();
    PdfDocument.Page current;
    Bitmap currentBitmap;
    boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        if (current != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        currentBitmap = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentBitmap.eraseColor(-1);
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentBitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (page != current) {
            throw new IllegalStateException("invalid page");
        }
        infos.add(page.getInfo());
        finished.add(currentBitmap);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : finished) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                PDImageXObject xobject = LosslessFactory.createFromImage(document, toImage(bitmap, BufferedImage.TYPE_INT_RGB));
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(xobject, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            document.save(out);
        }
    }

    /** The bitmap's pixels as an image of the given BufferedImage type. */
    static BufferedImage toImage(Bitmap bitmap, int type) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, type);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        return image;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(infos);
    }

    @Implementation
    protected void close() {
        closed = true;
        finished.clear();
    }
}
