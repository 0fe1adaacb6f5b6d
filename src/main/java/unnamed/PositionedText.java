/*
 * Text element whose text, bounding box, corner points, language and matrix are all passed
 * straight to TextBase.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

public final class PositionedText extends TextBase {
    public PositionedText(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix) {
        super(text, boundingBox, cornerPoints, language, matrix);
    }
}
