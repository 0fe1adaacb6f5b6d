/*
 * Turns a quality name into a longest side and a JPEG quality, shrinks bitmaps to that side, and
 * places bitmaps centred in a box. Apart from the scaled copy, all three are pure calculations on
 * their arguments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Quality names to sizes, and bitmaps fitted to a longest side.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /**
     * The longest side in pixels and the JPEG quality (0..100) for a quality name: "high" 2000/90,
     * "medium" 1400/80, "low" 1000/70; any other name counts as high.
     */
    public static Pair2 parseSize(String quality) {
        if ("medium".equals(quality)) {
            return new Pair2(1400, 80);
        }
        if ("low".equals(quality)) {
            return new Pair2(1000, 70);
        }
        // Null and unknown names fall through to here.
        return new Pair2(2000, 90);
    }

    /**
     * Fits bitmap within maxSide keeping its aspect ratio, never enlarging it; a bitmap that
     * already fits comes back as it is. quality is the JPEG quality the caller encodes with later.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide, int quality) {
        int longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longestSide <= maxSide) {
            return bitmap;
        }
        // Example: a 4000 by 3000 bitmap with maxSide 2000 gives scale 0.5 and a 2000 by 1500
        // result.
        float scale = (float) maxSide / longestSide;
        // The cast truncates, and the floor of 1 keeps a very thin bitmap from scaling to a zero
        // side, which createScaledBitmap rejects.
        int width = Math.max((int) (bitmap.getWidth() * scale), 1);
        int height = Math.max((int) (bitmap.getHeight() * scale), 1);
        // true asks for bilinear filtering; the quality argument is not used in this method.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Where bitmap lands when fitted inside the box at (left, top) of width by height, keeping its
     * aspect ratio and centred; each side at least 1.
     */
    public static Rect fitCentered(Bitmap bitmap, int left, int top, int width, int height) {
        // The smaller ratio keeps both sides inside the box. Example: a 400 by 200 bitmap in a 100
        // by 100 box gives fit 0.25, a 100 by 50 rectangle and a top of top + 25.
        float fit = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int drawWidth = Math.max((int) (bitmap.getWidth() * fit), 1);
        int drawHeight = Math.max((int) (bitmap.getHeight() * fit), 1);
        int drawLeft = left + (width - drawWidth) / 2;
        int drawTop = top + (height - drawHeight) / 2;
        return new Rect(drawLeft, drawTop, drawLeft + drawWidth, drawTop + drawHeight);
    }
}
