/*
 * Checks the bridge's ocr call end to end. The first test draws a bold word on a white bitmap,
 * sends it as a PNG data URL with an empty language, and expects the answer under the callback id
 * to carry that text. The second test expects the problem code "ocr" for data that is not an
 * image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Base64;


import org.junit.Test;

/** Text recognition: ocr(image, language, callbackId) through the tesseract stand-in. */
public class OcrTest extends AppHarness {

    @Test
    public void ocrReadsTheWordDrawnOnTheImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(720, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(120);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The text is 120 px, bold and black on white, with its baseline at y 165 on a 240-high
        // canvas, so the whole word fits with high contrast.
        new Canvas(bitmap).drawText("HELLO", 60, 165, paint);
        bridge.ocr("data:image/png;base64," + Base64.encodeToString(png(bitmap), Base64.NO_WRAP), "", "read");
        assertEquals("HELLO", answer("read").getString("text"));
    }

    @Test
    public void ocrOfDataThatIsNoImageAnswersTheProblem() throws Exception {
        bridge.ocr("data:text/plain;base64," + Base64.encodeToString("HELLO".getBytes(), Base64.NO_WRAP), "latin", "text");
        assertEquals("ocr", answer("text").getString("problem"));
        // A bare string with no data-URL prefix must answer the same problem code as the text
        // payload.
        bridge.ocr("HELLO", "latin", "bare");
        assertEquals("ocr", answer("bare").getString("problem"));
    }
}
