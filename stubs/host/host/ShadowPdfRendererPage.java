// Stand-in for a page of the host's native PDF renderer (android.graphics.pdf.PdfRenderer.Page):
// gives the page size in points and draws the page with PDFBox into the app's Bitmap.
package host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    ShadowPdfRenderer owner;
    int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.owner = Shadow.extract(renderer);
        this.index = index;
    }

    private PDRectangle box() {
        PDRectangle box = owner.document.getPage(index).getCropBox();
        int rotation = owner.document.getPage(index).getRotation();
        return rotation % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return (int) box().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) box().getHeight();
    }

    /** Without a transform the page is stretched over the whole bitmap, as the platform does. */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        int w = destination.getWidth();
        int h = destination.getHeight();
        BufferedImage image = ShadowPdfDocument.toImage(destination, BufferedImage.TYPE_INT_ARGB);
        // PDFBox clears the area before drawing, so the page is drawn on a clear layer and then
        // laid over what the bitmap already holds, as the platform leaves unpainted areas alone.
        BufferedImage layer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = layer.createGraphics();
        g.setBackground(new java.awt.Color(0, 0, 0, 0));
        try {
            new PDFRenderer(owner.document).renderPageToGraphics(index, g, w / box().getWidth(), h / box().getHeight());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            g.dispose();
        }
        Graphics2D over = image.createGraphics();
        over.drawImage(layer, 0, 0, null);
        over.dispose();
        destination.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    @Implementation
    protected void close() {
    }
}
